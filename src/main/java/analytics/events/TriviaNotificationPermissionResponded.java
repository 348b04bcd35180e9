/*
 * Immutable record of a user's answer to the trivia notification permission dialog, holding an
 * optional dialog type, an optional response and a required timestamp. equals and hashCode both
 * cover all three fields, in the order dialogType, response, timestamp.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaNotificationPermissionResponded implements AnalyticsEvent {
    public final String dialogType;
    public final String response;
    public final String timestamp;

    public TriviaNotificationPermissionResponded(String dialogType, String response, String timestamp) {
        // Only the timestamp is rejected when null.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.dialogType = dialogType;
        this.response = response;
        this.timestamp = timestamp;
    }

    public final String getDialogType() {
        return this.dialogType;
    }

    public final String getResponse() {
        return this.response;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TriviaNotificationPermissionResponded)) {
            return false;
        }
        TriviaNotificationPermissionResponded triviaNotificationPermissionResponded = (TriviaNotificationPermissionResponded) other;
        // Uses the null-safe comparison throughout, so two null dialog types or two null responses
        // match.
        return Intrinsics.areEqual(this.dialogType, triviaNotificationPermissionResponded.dialogType) && Intrinsics.areEqual(this.response, triviaNotificationPermissionResponded.response) && Intrinsics.areEqual(this.timestamp, triviaNotificationPermissionResponded.timestamp);
    }

    @Override
    public final int hashCode() {
        // Computes ((d*31)+r)*31+t with nulls counted as 0. For example, if both optional fields
        // are null, the result is just the timestamp's hash.
        return ((((this.dialogType == null ? 0 : this.dialogType.hashCode()) * 31) + (this.response == null ? 0 : this.response.hashCode())) * 31) + this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "TriviaNotificationPermissionResponded(dialogType=" + this.dialogType + ", response=" + this.response + ", timestamp=" + this.timestamp + ')';
    }
}
