/*
 * Immutable value carrying only a sound id. Equality and hash depend on that int alone, so two
 * views of the same sound are equal.
 */
package analytics.events;

public final class DailyRecommendationViewed implements AnalyticsEvent {
    public final int soundId;

    public DailyRecommendationViewed(int soundId) {
        this.soundId = soundId;
    }

    public final int getSoundId() {
        return this.soundId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DailyRecommendationViewed) && this.soundId == ((DailyRecommendationViewed) other).soundId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id unchanged, e.g. 7 hashes to 7.
        return Integer.hashCode(this.soundId);
    }

    @Override
    public final String toString() {
        return "DailyRecommendationViewed(soundId=" + this.soundId + ')';
    }
}
