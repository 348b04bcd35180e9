/*
 * Immutable record of a scheduled notification holding two required strings, type and
 * scheduleTime, which AnalyticsTracker logs as they are.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import shared.Strings;

public final class NotificationScheduledEvent implements AnalyticsEvent {
    private final String scheduleTime;

    private final String type;

    public NotificationScheduledEvent(String type, String scheduleTime) {
        // Both fields are checked here, so equals, hashCode and toString never meet a null in
        // them.
        Intrinsics.checkNotNull(type, "type");
        Intrinsics.checkNotNull(scheduleTime, "scheduleTime");
        this.type = type;
        this.scheduleTime = scheduleTime;
    }

    public final String getScheduleTime() {
        return this.scheduleTime;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationScheduledEvent)) {
            return false;
        }
        NotificationScheduledEvent notificationScheduledEvent = (NotificationScheduledEvent) obj;
        return Intrinsics.areEqual(this.type, notificationScheduledEvent.type) && Intrinsics.areEqual(this.scheduleTime, notificationScheduledEvent.scheduleTime);
    }

    public final int hashCode() {
        // The type hash is multiplied by 31 and the scheduleTime hash added: for hashes 2 and 5
        // that gives 2 * 31 + 5 = 67.
        return this.scheduleTime.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return Strings.finish(new StringBuilder("NotificationScheduled(type=").append(this.type).append(", scheduleTime="), this.scheduleTime, ')');
    }
}
