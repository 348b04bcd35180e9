/*
 * Immutable record of a trivia item being viewed, holding its id, a source string and a timestamp,
 * all required. Because none of them can be null, equals and hashCode work on each string
 * directly.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaViewed implements AnalyticsEvent {
    public final String source;
    public final String timestamp;
    public final String triviaId;

    /**
     * The three arguments are checked in parameter order, so the first null one is the parameter
     * named by the thrown exception.
     */
    public TriviaViewed(String triviaId, String source, String timestamp) {
        Intrinsics.checkNotNullParameter(triviaId, "triviaId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.triviaId = triviaId;
        this.source = source;
        this.timestamp = timestamp;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getTriviaId() {
        return this.triviaId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TriviaViewed)) {
            return false;
        }
        TriviaViewed triviaViewed = (TriviaViewed) other;
        return Intrinsics.areEqual(this.triviaId, triviaViewed.triviaId) && Intrinsics.areEqual(this.source, triviaViewed.source) && Intrinsics.areEqual(this.timestamp, triviaViewed.timestamp);
    }

    @Override
    public final int hashCode() {
        // Combines ((id*31)+source)*31+timestamp, so a change in the id alone shifts the hash by a
        // multiple of 961.
        return (((this.triviaId.hashCode() * 31) + this.source.hashCode()) * 31) + this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "TriviaViewed(triviaId=" + this.triviaId + ", source=" + this.source + ", timestamp=" + this.timestamp + ')';
    }
}
