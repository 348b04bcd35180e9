/*
 * Immutable record that the trivia bottom sheet was opened, holding only a required timestamp.
 * Instances with equal timestamps are equal and share a hash.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaBottomSheetOpened implements AnalyticsEvent {
    public final String timestamp;

    public TriviaBottomSheetOpened(String timestamp) {
        // A null timestamp is rejected by throwing, so hashCode can call the string's hash
        // directly.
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
        return (other instanceof TriviaBottomSheetOpened) && Intrinsics.areEqual(this.timestamp, ((TriviaBottomSheetOpened) other).timestamp);
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "TriviaBottomSheetOpened(timestamp=" + this.timestamp + ')';
    }
}
