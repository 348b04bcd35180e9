/*
 * Immutable value holding a dialog variant, the reason it was shown and an attempt count, with
 * both strings required. AnalyticsTracker logs them with attempt boxed and sound_id fixed at null.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import strings.Builders;

public final class PermissionDialogDisplayedEvent implements AnalyticsEvent {
    private final int attempt;
    private final String reason;
    private final String variant;

    public PermissionDialogDisplayedEvent(int attempt, String variant, String reason) {
        // A null variant or reason fails here with NullPointerException, before hashCode could
        // dereference variant.
        Intrinsics.checkNotNull(variant, "variant");
        Intrinsics.checkNotNull(reason, "reason");
        this.variant = variant;
        this.reason = reason;
        this.attempt = attempt;
    }

    public final int getAttempt() {
        return this.attempt;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getVariant() {
        return this.variant;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionDialogDisplayedEvent)) {
            return false;
        }
        PermissionDialogDisplayedEvent permissionDialogDisplayedEvent = (PermissionDialogDisplayedEvent) obj;
        return Intrinsics.areEqual(this.variant, permissionDialogDisplayedEvent.variant) && Intrinsics.areEqual(this.reason, permissionDialogDisplayedEvent.reason) && this.attempt == permissionDialogDisplayedEvent.attempt;
    }

    public final int hashCode() {
        // Same layout as the dialog action event: for attempt 1 the hash is (1 + x) * 31, with x
        // from Builders.addHash over variant and reason.
        return (Integer.hashCode(this.attempt) + Builders.addHash(this.variant.hashCode() * 31, 31, this.reason)) * 31;
    }

    public final String toString() {
        // The printed name drops the Event suffix and, like the action event, ends with a fixed
        // soundIdAtTrigger=null.
        StringBuilder sb = new StringBuilder("PermissionDialogDisplayed(variant=");
        sb.append(this.variant);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", attempt=");
        return Builders.finish(sb, this.attempt, ", soundIdAtTrigger=null)");
    }
}
