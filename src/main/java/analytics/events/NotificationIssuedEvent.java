/*
 * Immutable record of an issued notification: a required type plus int soundId and dayOfMonth,
 * which AnalyticsTracker widens to Long when logging.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationIssuedEvent implements AnalyticsEvent {
    private final int dayOfMonth;

    private final int soundId;

    private final String type;

    public NotificationIssuedEvent(int soundId, int dayOfMonth, String type) {
        // A null type is rejected here with NullPointerException, so hashCode's direct
        // type.hashCode() call cannot fail.
        Intrinsics.checkNotNull(type, "type");
        this.type = type;
        this.soundId = soundId;
        this.dayOfMonth = dayOfMonth;
    }

    public final int getDayOfMonth() {
        return this.dayOfMonth;
    }

    public final int getSoundId() {
        return this.soundId;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationIssuedEvent)) {
            return false;
        }
        NotificationIssuedEvent notificationIssuedEvent = (NotificationIssuedEvent) obj;
        return Intrinsics.areEqual(this.type, notificationIssuedEvent.type) && this.soundId == notificationIssuedEvent.soundId && this.dayOfMonth == notificationIssuedEvent.dayOfMonth;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself. With type hash h, soundId 8 and dayOfMonth 15,
        // the result is (8 + 31h) * 31 + 15 in wrapping int arithmetic.
        return Integer.hashCode(this.dayOfMonth) + ((Integer.hashCode(this.soundId) + (this.type.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "NotificationIssued(type=" + this.type + ", soundId=" + this.soundId + ", dayOfMonth=" + this.dayOfMonth + ")";
    }
}
