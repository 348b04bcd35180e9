/*
 * Immutable value holding a dialog variant, an action and an attempt count. AnalyticsTracker logs
 * all three, boxing attempt, next to a sound_id that is fixed at null.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import strings.Builders;

public final class PermissionDialogActionEvent implements AnalyticsEvent {
    private final String action;
    private final int attempt;
    private final String variant;

    /**
     * variant is checked but action is not. equals takes action null-safely, so it may be null
     * for comparisons. attempt comes first.
     */
    public PermissionDialogActionEvent(int attempt, String variant, String action) {
        Intrinsics.checkNotNull(variant, "variant");
        this.variant = variant;
        this.action = action;
        this.attempt = attempt;
    }

    public final String getAction() {
        return this.action;
    }

    public final int getAttempt() {
        return this.attempt;
    }

    public final String getVariant() {
        return this.variant;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionDialogActionEvent)) {
            return false;
        }
        PermissionDialogActionEvent permissionDialogActionEvent = (PermissionDialogActionEvent) obj;
        return Intrinsics.areEqual(this.variant, permissionDialogActionEvent.variant) && Intrinsics.areEqual(this.action, permissionDialogActionEvent.action) && this.attempt == permissionDialogActionEvent.attempt;
    }

    public final int hashCode() {
        // With attempt 2 and x from Builders.addHash over variant and action, the hash is (2 + x)
        // * 31. attempt sits inside the last multiply, unlike the last field of the other event
        // classes here.
        return (Integer.hashCode(this.attempt) + Builders.addHash(this.variant.hashCode() * 31, 31, this.action)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PermissionDialogActionEvent(variant=");
        sb.append(this.variant);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", attempt=");
        // The trailing soundIdAtTrigger=null is fixed text; the class holds no such field, so the
        // output always shows null for it.
        return Builders.finish(sb, this.attempt, ", soundIdAtTrigger=null)");
    }
}
