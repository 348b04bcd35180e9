/*
 * Immutable record that a daily recommended sound was played, pairing a sound id with a required
 * timestamp string, with equality and hash over both fields.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class DailyRecommendedSoundPlayed implements AnalyticsEvent {
    public final int soundId;
    public final String timestamp;

    /**
     * The timestamp comes first in the parameter list, unlike the field order, so callers must
     * pass (timestamp, soundId). The null check rejects a missing timestamp by throwing.
     */
    public DailyRecommendedSoundPlayed(String timestamp, int soundId) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.soundId = soundId;
        this.timestamp = timestamp;
    }

    public final int getSoundId() {
        return this.soundId;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DailyRecommendedSoundPlayed) {
                DailyRecommendedSoundPlayed dailyRecommendedSoundPlayed = (DailyRecommendedSoundPlayed) other;
                if (this.soundId == dailyRecommendedSoundPlayed.soundId && Intrinsics.areEqual(this.timestamp, dailyRecommendedSoundPlayed.timestamp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // timestamp is hashed without a null branch because the constructor refuses null.
        return (Integer.hashCode(this.soundId) * 31) + this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "DailyRecommendedSoundPlayed(soundId=" + this.soundId + ", timestamp=" + this.timestamp + ')';
    }
}
