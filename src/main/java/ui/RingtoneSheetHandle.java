/*
 * Lets ringtone-saving code reach back into its RingtoneSettingsFragment for two outcomes: a
 * failed save shows a snackbar, and the write-settings step opens the system screen for this app.
 * The fragment is stored as Object and cast back on each call.
 */
package ui;

import android.content.Intent;
import android.net.Uri;

import app.ringtone.RingtoneSettingsFragment;

import solsario.cat_sound_android.R;

/**
 * RingtoneViewModel's handle on the ringtone sheet it works for (app.core.DelegatingHandler's
 * ringtone cases).
 */
public final class RingtoneSheetHandle {
    public final Object target;

    public RingtoneSheetHandle(RingtoneSettingsFragment target) {
        this.target = target;
    }

    public void showSaveFailed() {
        RingtoneSettingsFragment ringtoneSettingsFragment = (RingtoneSettingsFragment) this.target;
        ringtoneSettingsFragment.showSnackbar(R.string.ringtone_save_failed);
    }

    public void openWriteSettings() {
        RingtoneSettingsFragment ringtoneSettingsFragment = (RingtoneSettingsFragment) this.target;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The "package:" URI opens this app's own entry on the write-settings screen.
        intent.setData(Uri.parse("package:" + ringtoneSettingsFragment.requireContext().getPackageName()));
        // Started through the fragment's own registered launcher, so the result of the settings
        // screen comes back to that fragment.
        ringtoneSettingsFragment.writeSettingsLauncher.launch(intent);
    }
}
