/*
 * Immutable record of an action taken on a daily recommended sound, holding a sound id, an action
 * type string and a required timestamp. toString and hashCode also account for a fixed status that
 * has no field, so every instance reports the same status. Equality compares only the three stored
 * fields.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class DailyRecommendedSoundActionTaken implements AnalyticsEvent {
    public final int soundId;
    public final String actionType;
    public final String timestamp;

    public DailyRecommendedSoundActionTaken(int soundId, String actionType, String timestamp) {
        // Only the timestamp is rejected when null; actionType is stored unchecked.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.soundId = soundId;
        this.actionType = actionType;
        this.timestamp = timestamp;
    }

    public final String getActionType() {
        return this.actionType;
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
            if (other instanceof DailyRecommendedSoundActionTaken) {
                DailyRecommendedSoundActionTaken dailyRecommendedSoundActionTaken = (DailyRecommendedSoundActionTaken) other;
                // actionType is dereferenced here and in hashCode, so these methods expect it to
                // be non-null. The timestamp goes through the null-safe comparison.
                if (this.soundId == dailyRecommendedSoundActionTaken.soundId && this.actionType.equals(dailyRecommendedSoundActionTaken.actionType) && Intrinsics.areEqual(this.timestamp, dailyRecommendedSoundActionTaken.timestamp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.soundId) * 31;
        String str = this.actionType;
        // The constant stands for the hash of the fixed "attempted" status.
        return (((hashCode + str.hashCode()) * 31) + -354983892) * 31 + this.timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "DailyRecommendedSoundActionTaken(soundId=" + this.soundId + ", actionType=" + this.actionType + ", status=attempted, timestamp=" + this.timestamp + ')';
    }
}
