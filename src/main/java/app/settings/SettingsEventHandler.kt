/*
 * Builds the intent for the system write-settings screen and launches it through the fragment's
 * activity-result launcher; requireContext throws IllegalStateException if the fragment is not
 * attached when this runs.
 */
package app.settings

import android.content.Intent
import android.net.Uri

/**
 * RingtoneController's handle on the settings screen: opens what restoring the ringtones needs.
 */
class SettingsEventHandler(val mode: Int, val fragment: SettingsFragment) {

    // The "package:" URI opens this app's own entry on the write-settings screen; the answer comes
    // back to PermissionResultCallback mode 0.
    fun openWriteSettings() {
        val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
        intent.data = Uri.parse("package:" + fragment.requireContext().packageName)
        fragment.permissionsLauncher.launch(intent)
    }
}
