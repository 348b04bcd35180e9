/*
 * Serves as an ad unit whose id is the fragment's subtitleResId lazy value, read once when the
 * object is built.
 */
package app.ringtone;

import adloader.AdUnit;

public final class StringValueSource implements AdUnit {
    public final String value;

    public StringValueSource(RingtoneSettingsFragment ringtoneSettingsFragment) {
        this.value = (String) ringtoneSettingsFragment.subtitleResId.getValue();
    }

    @Override // adloader.AdUnit
    public final String getAdUnitId() {
        return this.value;
    }
}
