/*
 * Defers a ringtone revert: when run, it reads the fragment's ringtone controller and calls
 * revert() on it. Both branches of the mode switch do the same thing, so the mode never changes
 * the result.
 */
package app.settings;

import ringtonerestore.RingtoneController;

public final class ActionRunnable implements Runnable {
    public final int mode;

    public final SettingsFragment fragment;

    public ActionRunnable(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((RingtoneController) this.fragment.ringtoneController.getValue()).revert();
                return;
            default:
                ((RingtoneController) this.fragment.ringtoneController.getValue()).revert();
                return;
        }
    }
}
