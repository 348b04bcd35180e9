/*
 * Immutable record of an opened notification with a required type and an optional soundId.
 * AnalyticsTracker sends a null soundId as a null sound_id entry.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationOpenedEvent implements AnalyticsEvent {
    private final Integer soundId;

    private final String type;

    public NotificationOpenedEvent(String type, Integer soundId) {
        // A null type fails here with NullPointerException rather than later in hashCode.
        Intrinsics.checkNotNull(type, "type");
        this.type = type;
        this.soundId = soundId;
    }

    public final Integer getSoundId() {
        return this.soundId;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationOpenedEvent)) {
            return false;
        }
        NotificationOpenedEvent notificationOpenedEvent = (NotificationOpenedEvent) obj;
        return Intrinsics.areEqual(this.type, notificationOpenedEvent.type) && Intrinsics.areEqual(this.soundId, notificationOpenedEvent.soundId);
    }

    public final int hashCode() {
        // With soundId null the hash is just type.hashCode() * 31; otherwise the soundId's int
        // value is added to it.
        int hash = this.type.hashCode() * 31;
        Integer soundId = this.soundId;
        return hash + (soundId == null ? 0 : soundId.hashCode());
    }

    public final String toString() {
        return "NotificationOpened(type=" + this.type + ", soundId=" + this.soundId + ")";
    }
}
