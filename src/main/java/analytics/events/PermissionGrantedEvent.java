/*
 * Immutable value for a granted permission whose variant and attempt are both optional.
 * AnalyticsTracker adds each one to its bundle only when it is non-null.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantedEvent implements AnalyticsEvent {
    private final Integer attempt;
    private final String variant;

    /**
     * There are no checks: either argument may be null, and equals and hashCode handle null for
     * both.
     */
    public PermissionGrantedEvent(String variant, Integer attempt) {
        this.variant = variant;
        this.attempt = attempt;
    }

    public final Integer getAttempt() {
        return this.attempt;
    }

    public final String getVariant() {
        return this.variant;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionGrantedEvent)) {
            return false;
        }
        PermissionGrantedEvent permissionGrantedEvent = (PermissionGrantedEvent) obj;
        return Intrinsics.areEqual(this.variant, permissionGrantedEvent.variant) && Intrinsics.areEqual(this.attempt, permissionGrantedEvent.attempt);
    }

    public final int hashCode() {
        String variant = this.variant;
        // A null field contributes 0, so an event with neither value hashes to 0, and a null
        // variant with attempt 4 hashes to 4.
        int hash = (variant == null ? 0 : variant.hashCode()) * 31;
        Integer attempt = this.attempt;
        return hash + (attempt != null ? attempt.hashCode() : 0);
    }

    public final String toString() {
        return "PermissionGranted(variant=" + this.variant + ", attempt=" + this.attempt + ")";
    }
}
