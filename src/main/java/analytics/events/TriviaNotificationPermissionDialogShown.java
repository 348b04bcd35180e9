/*
 * Immutable record that the trivia notification permission dialog was shown, holding only a
 * required timestamp string. Equality and hash follow that timestamp.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaNotificationPermissionDialogShown implements AnalyticsEvent {
    public final String timestamp;

    public TriviaNotificationPermissionDialogShown(String timestamp) {
        // Throws on a null timestamp, which is why hashCode uses the string without a null branch.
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
        // The instanceof test keeps other timestamp-only events from comparing equal to this one.
        return (other instanceof TriviaNotificationPermissionDialogShown) && Intrinsics.areEqual(this.timestamp, ((TriviaNotificationPermissionDialogShown) other).timestamp);
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "TriviaNotificationPermissionDialogShown(timestamp=" + this.timestamp + ')';
    }
}
