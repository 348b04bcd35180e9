package ui;

import android.content.Intent;
import android.net.Uri;

import app.ringtone.RingtoneSettingsFragment;

/**
 * RingtoneViewModel's handle on the ringtone sheet it works for (app.core.DelegatingHandler's
 * ringtone cases).
 */
public final class ContextResources {
    public final Object target;

    public ContextResources(RingtoneSettingsFragment target) {
        this.target = target;
    }

    public void setToolbarTitle() {
        RingtoneSettingsFragment ringtoneSettingsFragment = (RingtoneSettingsFragment) this.target;
        ringtoneSettingsFragment.showSnackbar(2132018246);
    }

    public void openWriteSettings() {
        RingtoneSettingsFragment ringtoneSettingsFragment = (RingtoneSettingsFragment) this.target;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The "package:" URI opens this app's own entry on the write-settings screen.
        intent.setData(Uri.parse("package:" + ringtoneSettingsFragment.requireContext().getPackageName()));
        ringtoneSettingsFragment.writeSettingsLauncher.launch(intent);
    }
}
