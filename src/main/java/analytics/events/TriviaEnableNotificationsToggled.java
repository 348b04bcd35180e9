/*
 * Immutable record of the trivia notifications toggle changing, pairing an optional status string
 * with a required timestamp, with value equality over both.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaEnableNotificationsToggled implements AnalyticsEvent {
    public final String status;
    public final String timestamp;

    public TriviaEnableNotificationsToggled(String status, String timestamp) {
        // Only the timestamp is checked; status may be null.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.status = status;
        this.timestamp = timestamp;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TriviaEnableNotificationsToggled)) {
            return false;
        }
        TriviaEnableNotificationsToggled triviaEnableNotificationsToggled = (TriviaEnableNotificationsToggled) other;
        return Intrinsics.areEqual(this.status, triviaEnableNotificationsToggled.status) && Intrinsics.areEqual(this.timestamp, triviaEnableNotificationsToggled.timestamp);
    }

    @Override
    public final int hashCode() {
        // A null status contributes 0, so the hash falls back to 31 times 0 plus the timestamp's
        // hash. Two events at the same timestamp that differ only in status usually hash apart.
        return ((this.status == null ? 0 : this.status.hashCode()) * 31) + this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "TriviaEnableNotificationsToggled(status=" + this.status + ", timestamp=" + this.timestamp + ')';
    }
}
