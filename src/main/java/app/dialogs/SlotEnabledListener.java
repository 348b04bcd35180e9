/*
 * Reacts to the on/off switch of one reminder time slot. It dims the slot's layout to half opacity
 * when the slot is off, passes the hour and minute fixed at construction to the time callback, and
 * stores the new enabled flag. The slot is identified by comparing the layout's id with the
 * binding's morning layout; any other layout is treated as the afternoon slot.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.bindings.TriviaSettingsBinding;

public final class SlotEnabledListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewGroup slotView;
    /**
     * Receives the hour and then the minute as Integers, in the order HourMinuteSaver expects.
     */
    public final D4.c_2 timeCallback;
    public final int hour;
    public final int minute;
    public final TriviaSettingsFragment owner;

    public SlotEnabledListener(ViewGroup viewGroup, D4.c_2 callback, int hour, int minute, TriviaSettingsFragment triviaSettingsFragment) {
        this.slotView = viewGroup;
        this.timeCallback = callback;
        this.hour = hour;
        this.minute = minute;
        this.owner = triviaSettingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        float f = z ? 1.0f : 0.5f;
        ViewGroup viewGroup = this.slotView;
        viewGroup.setAlpha(f);
        // The time is saved again on both enabling and disabling, using the values captured when
        // this listener was built.
        this.timeCallback.l(Integer.valueOf(this.hour), Integer.valueOf(this.minute));
        int id = viewGroup.getId();
        TriviaSettingsFragment triviaSettingsFragment = this.owner;
        TriviaSettingsBinding triviaSettingsBinding = triviaSettingsFragment.binding;
        E4.j.b(triviaSettingsBinding);
        // Only the morning layout writes "morning_enabled"; every other slot view writes
        // "afternoon_enabled".
        if (id == ((LinearLayout) triviaSettingsBinding.morningLayout).getId()) {
            SharedPreferences.Editor editor = triviaSettingsFragment.getPrefs().prefs.edit();
            editor.putBoolean("morning_enabled", z);
            editor.apply();
        } else {
            SharedPreferences.Editor editor2 = triviaSettingsFragment.getPrefs().prefs.edit();
            editor2.putBoolean("afternoon_enabled", z);
            editor2.apply();
        }
    }
}
