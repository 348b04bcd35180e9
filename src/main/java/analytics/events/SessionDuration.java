/*
 * Immutable record of a session's length in milliseconds, equal to another instance exactly when
 * the two durations match.
 */
package analytics.events;

public final class SessionDuration implements AnalyticsEvent {
    public final long durationMs;

    public SessionDuration(long durationMs) {
        this.durationMs = durationMs;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SessionDuration) && this.durationMs == ((SessionDuration) other).durationMs;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together with XOR, so non-negative
        // durations below 2^31 hash to themselves.
        return Long.hashCode(this.durationMs);
    }

    @Override
    public final String toString() {
        return "SessionDuration(durationMs=" + this.durationMs + ')';
    }
}
