/*
 * Immutable record of a feature being used, holding a required feature name plus an optional sound
 * id, sound name, setting type and selected item id. The constructor takes a bit mask that nulls
 * out chosen optional arguments, so callers can omit values by setting bits instead of passing
 * null. toString and hashCode also reflect several more fields that have no storage here and are
 * always reported as null. toString places them between settingType and selectedItemId.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureUsed implements AnalyticsEvent {
    public final String featureName;
    public final String selectedItemId;
    public final String settingType;
    public final Integer soundId;
    public final String soundName;

    // Each set bit in defaultsMask makes the matching argument fall back to null.
    public FeatureUsed(String featureName, Integer passedSoundId, String passedSoundName, String passedSettingType, String passedSelectedItemId, int defaultsMask) {
        // Bits 2, 4, 8 and 0x200 map to soundId, soundName, settingType and selectedItemId; no
        // other bit, including 1, is tested. For example, a mask of 6 (2|4) drops the passed sound
        // id and sound name but keeps settingType and selectedItemId.
        Integer soundId = (defaultsMask & 2) != 0 ? null : passedSoundId;
        String soundName = (defaultsMask & 4) != 0 ? null : passedSoundName;
        String settingType = (defaultsMask & 8) != 0 ? null : passedSettingType;
        String selectedItemId = (defaultsMask & 0x200) != 0 ? null : passedSelectedItemId;
        // featureName is stored as given. equals and hashCode call methods on it directly, so it
        // is expected to be non-null.
        this.featureName = featureName;
        this.soundId = soundId;
        this.soundName = soundName;
        this.settingType = settingType;
        this.selectedItemId = selectedItemId;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final String getSelectedItemId() {
        return this.selectedItemId;
    }

    public final String getSettingType() {
        return this.settingType;
    }

    public final Integer getSoundId() {
        return this.soundId;
    }

    public final String getSoundName() {
        return this.soundName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeatureUsed) {
                FeatureUsed featureUsed = (FeatureUsed) other;
                // featureName uses plain equals, while the optional fields go through the
                // null-safe comparison, so two nulls match.
                if (this.featureName.equals(featureUsed.featureName) && Intrinsics.areEqual(this.soundId, featureUsed.soundId) && Intrinsics.areEqual(this.soundName, featureUsed.soundName) && Intrinsics.areEqual(this.settingType, featureUsed.settingType) && Intrinsics.areEqual(this.selectedItemId, featureUsed.selectedItemId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.featureName.hashCode() * 31;
        Integer num = this.soundId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.soundName;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.settingType;
        // 31^6 skips over the always-null fields between settingType and selectedItemId.
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 887503681;
        String str3 = this.selectedItemId;
        return hashCode4 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FeatureUsed(featureName=" + this.featureName + ", soundId=" + this.soundId + ", soundName=" + this.soundName + ", settingType=" + this.settingType + ", durationMs=null, sourceScreen=null, searchTerm=null, searchCategory=null, numResults=null, selectedItemId=" + this.selectedItemId + ')';
    }
}
