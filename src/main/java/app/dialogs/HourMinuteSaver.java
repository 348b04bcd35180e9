/*
 * Saves a picked time of day into the reminder preferences: slot 0 writes the morning hour and
 * minute, and any other slot writes the afternoon ones. It takes the hour and minute as two boxed
 * Integers, the same pair that TimePickerListener and SlotEnabledListener pass to their callback.
 */
package app.dialogs;

import android.content.SharedPreferences;

public final class HourMinuteSaver implements D4.c_2 {
    public final TriviaSettingsFragment owner;
    /**
     * 0 selects the morning keys; every other value selects the afternoon keys.
     */
    public final int slot;

    public HourMinuteSaver(TriviaSettingsFragment triviaSettingsFragment, int slot) {
        this.slot = slot;
        this.owner = triviaSettingsFragment;
    }

    @Override // D4.c_2
    public final Object l(Object obj, Object obj2) {
        switch (this.slot) {
            case 0:
                int morningHour = ((Integer) obj).intValue();
                int morningMinute = ((Integer) obj2).intValue();
                TriviaSettingsFragment triviaSettingsFragment = this.owner;
                // The hour and the minute each go through their own editor and apply, which
                // updates memory at once and writes to disk in the background. The key names must
                // match the ones ReminderPrefs reads.
                SharedPreferences.Editor hourEditor = triviaSettingsFragment.getPrefs().prefs.edit();
                hourEditor.putInt("morning_hour", morningHour);
                hourEditor.apply();
                SharedPreferences.Editor minuteEditor = triviaSettingsFragment.getPrefs().prefs.edit();
                minuteEditor.putInt("morning_minute", morningMinute);
                minuteEditor.apply();
                return q4.t_2.a;
            default:
                int afternoonHour = ((Integer) obj).intValue();
                int afternoonMinute = ((Integer) obj2).intValue();
                TriviaSettingsFragment triviaSettingsFragment2 = this.owner;
                SharedPreferences.Editor afternoonHourEditor = triviaSettingsFragment2.getPrefs().prefs.edit();
                afternoonHourEditor.putInt("afternoon_hour", afternoonHour);
                afternoonHourEditor.apply();
                SharedPreferences.Editor afternoonMinuteEditor = triviaSettingsFragment2.getPrefs().prefs.edit();
                afternoonMinuteEditor.putInt("afternoon_minute", afternoonMinute);
                afternoonMinuteEditor.apply();
                return q4.t_2.a;
        }
    }
}
