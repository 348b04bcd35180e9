/*
 * Passes a night-mode constant to AppCompatDelegate, which applies it to the whole process and
 * recreates started AppCompat activities to show it.
 */
package theme;

import androidx.appcompat.app.AppCompatDelegate;

/** Switches the app between light, dark and the system's mode. */
public final class ThemeApplier {
    public void apply(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
