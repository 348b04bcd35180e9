/*
 * Handles a permission request result for the settings screen. Mode 0 ignores the result object
 * and checks Settings.System.canWrite on the permission checker's context. Any other mode treats
 * the result as a map of permission grants and fails if any value is false. On failure, a short
 * permission-denied snackbar shows on the fragment's root view. On success, an ActionRunnable is
 * posted to that view, and it reverts the ringtone.
 */
package app.settings;

import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;

import java.util.Map;

import app.ringtone.PermissionChecker;
import databinding.SettingsFragmentBinding;
import solsario.cat_sound_android.R;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final int mode;

    public final SettingsFragment fragment;

    public PermissionResultCallback(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    // The live write-settings state is read here instead of using obj, so the
                    // decision follows what is actually granted.
                    if (!Settings.System.canWrite(((PermissionChecker) settingsFragment.permissionChecker.getValue()).context)) {
                        SettingsFragmentBinding binding = settingsFragment.binding;
                        Snackbar.make(binding.root, R.string.permission_denied, Snackbar.LENGTH_SHORT).show();
                    } else {
                        SettingsFragmentBinding binding = settingsFragment.binding;
                        // Posting queues the revert on the view's UI thread, so it runs after this
                        // callback returns.
                        binding.root.post(new ActionRunnable(settingsFragment, 0));
                    }
                    return;
                }
            default:
                {
                    Map map = (Map) obj;
                    // An empty map has no FALSE value, so it counts as granted. For example, a map
                    // with one true and one false value is denied.
                    boolean containsValue = map.containsValue(Boolean.FALSE);
                    SettingsFragment settingsFragment = this.fragment;
                    if (containsValue) {
                        SettingsFragmentBinding binding = settingsFragment.binding;
                        Snackbar.make(binding.root, R.string.permission_denied, Snackbar.LENGTH_SHORT).show();
                    } else {
                        SettingsFragmentBinding binding = settingsFragment.binding;
                        binding.root.post(new ActionRunnable(settingsFragment, 1));
                    }
                    return;
                }
        }
    }
}
