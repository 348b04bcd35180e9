/*
 * Immutable record that a trivia push notification arrived, keyed only by a required timestamp.
 * Two instances with the same timestamp are equal and hash alike.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaPushNotificationReceived implements AnalyticsEvent {
    public final String timestamp;

    public TriviaPushNotificationReceived(String timestamp) {
        // Refuses a null timestamp by throwing, so hashCode can dereference it directly.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.timestamp = timestamp;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test keeps other timestamp-only events from matching.
        return (other instanceof TriviaPushNotificationReceived) && Intrinsics.areEqual(this.timestamp, ((TriviaPushNotificationReceived) other).timestamp);
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "TriviaPushNotificationReceived(timestamp=" + this.timestamp + ')';
    }
}
