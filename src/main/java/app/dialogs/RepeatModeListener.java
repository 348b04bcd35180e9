/*
 * Saves the reminder repeat mode when a button in the settings toggle group becomes checked, and
 * shows the custom-days row only for the custom mode. The checked button's id maps to a number:
 * the mode-one button gives 1, the custom button gives 2, and any other id gives 0. Uncheck events
 * are ignored, so switching buttons stores only the newly checked mode.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import app.bindings.TriviaSettingsBinding;

import com.google.android.material.button.MaterialButton;

public final class RepeatModeListener implements N2.e_2 {
    public final TriviaSettingsFragment owner;

    public RepeatModeListener(TriviaSettingsFragment triviaSettingsFragment) {
        this.owner = triviaSettingsFragment;
    }

    @Override // N2.e_2
    public final void a(int checkedId, boolean z) {
        if (z) {
            TriviaSettingsFragment triviaSettingsFragment = this.owner;
            TriviaSettingsBinding triviaSettingsBinding = triviaSettingsFragment.binding;
            E4.j.b(triviaSettingsBinding);
            int mode = 0;
            if (checkedId == ((MaterialButton) triviaSettingsBinding.modeOneButton).getId()) {
                mode = 1;
            } else {
                TriviaSettingsBinding triviaSettingsBinding2 = triviaSettingsFragment.binding;
                E4.j.b(triviaSettingsBinding2);
                if (checkedId == ((MaterialButton) triviaSettingsBinding2.customModeButton).getId()) {
                    mode = 2;
                }
            }
            SharedPreferences.Editor editor = triviaSettingsFragment.getPrefs().prefs.edit();
            editor.putInt("repeat_mode", mode);
            editor.apply();
            TriviaSettingsBinding triviaSettingsBinding3 = triviaSettingsFragment.binding;
            E4.j.b(triviaSettingsBinding3);
            ((LinearLayout) triviaSettingsBinding3.customDaysLayout).setVisibility(mode != 2 ? 8 : 0);
        }
    }
}
