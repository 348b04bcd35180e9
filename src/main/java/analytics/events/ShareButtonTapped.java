/*
 * Immutable record of a tap on the share button, carrying only a required timestamp string.
 * Equality and hash are those of the timestamp, so two taps with the same timestamp compare equal.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class ShareButtonTapped implements AnalyticsEvent {
    public final String timestamp;

    public ShareButtonTapped(String timestamp) {
        // Rejects a null timestamp by throwing, which lets hashCode skip a null branch.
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
        return (other instanceof ShareButtonTapped) && Intrinsics.areEqual(this.timestamp, ((ShareButtonTapped) other).timestamp);
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "ShareButtonTapped(timestamp=" + this.timestamp + ')';
    }
}
