/*
 * Immutable value for a native permission outcome: status and source are expected, while
 * customDialogVariant and customDialogAttempt may be null. AnalyticsTracker reads these getters
 * and adds the two custom fields to its bundle only when they are non-null. equals compares all
 * four fields null-safely.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import strings.Builders;

public final class NativePermissionResultEvent implements AnalyticsEvent {
    private final Integer customDialogAttempt;
    private final String customDialogVariant;
    private final String source;
    private final String status;

    /**
     * None of the arguments is null-checked, but hashCode dereferences status directly, so status
     * must not be null if the event is ever hashed.
     */
    public NativePermissionResultEvent(String status, String source, String customDialogVariant, Integer customDialogAttempt) {
        this.status = status;
        this.source = source;
        this.customDialogVariant = customDialogVariant;
        this.customDialogAttempt = customDialogAttempt;
    }

    public final Integer getCustomDialogAttempt() {
        return this.customDialogAttempt;
    }

    public final String getCustomDialogVariant() {
        return this.customDialogVariant;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getStatus() {
        return this.status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativePermissionResultEvent)) {
            return false;
        }
        NativePermissionResultEvent nativePermissionResultEvent = (NativePermissionResultEvent) obj;
        return Intrinsics.areEqual(this.status, nativePermissionResultEvent.status) && Intrinsics.areEqual(this.source, nativePermissionResultEvent.source) && Intrinsics.areEqual(this.customDialogVariant, nativePermissionResultEvent.customDialogVariant) && Intrinsics.areEqual(this.customDialogAttempt, nativePermissionResultEvent.customDialogAttempt);
    }

    public final int hashCode() {
        // The hash chain multiplies the status hash by 31 and combines it with source through
        // Builders.addHash. It then adds the variant hash (0 when null), multiplies by 31 and adds
        // the attempt hash (0 when null).
        int statusSourceHash = Builders.addHash(this.status.hashCode() * 31, 31, this.source);
        String variant = this.customDialogVariant;
        int hash = (statusSourceHash + (variant == null ? 0 : variant.hashCode())) * 31;
        Integer attempt = this.customDialogAttempt;
        return hash + (attempt != null ? attempt.hashCode() : 0);
    }

    public final String toString() {
        return "NativePermissionResult(status=" + this.status + ", source=" + this.source + ", customDialogVariant=" + this.customDialogVariant + ", customDialogAttempt=" + this.customDialogAttempt + ")";
    }
}
