/*
 * A view model that writes remembered sounds back as the system ringtone, notification and alarm
 * sounds. It reads them from RingtonePreferences and sets them through PermissionChecker. Without
 * the write-settings grant, revert only asks the attached screen handler to open that screen. With
 * no handler attached, that request is dropped.
 */
package ringtonerestore

import android.app.Application
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import app.ringtone.PermissionChecker
import app.ringtone.RingtonePreferences
import app.ringtone.RingtoneType
import app.settings.SettingsEventHandler

/**
 * Restores the system ringtones that the ringtone sheet replaced, from the defaults it remembered
 * under preference_key_default_*_ringtone_uri. Types with nothing remembered keep their sound.
 */
class RingtoneController(application: Application) : AndroidViewModel(application) {
    // The settings screen's handler; a new view replaces it.
    var uiEvent: SettingsEventHandler? = null

    private val preferences = RingtonePreferences(application)

    private val permissionChecker = PermissionChecker(application)

    fun revert() {
        // A system default changes only with the write-settings grant, given on a system screen;
        // the settings screen reverts again when the user comes back with it.
        if (!Settings.System.canWrite(permissionChecker.context)) {
            uiEvent?.openWriteSettings()
            return
        }
        // Each of the three types is handled on its own, so a missing key for one does not stop
        // the others.
        mapOf(
            RingtoneType.IS_RINGTONE to "preference_key_default_phone_ringtone_uri",
            RingtoneType.IS_NOTIFICATION to "preference_key_default_notification_ringtone_uri",
            RingtoneType.IS_ALARM to "preference_key_default_alarm_ringtone_uri",
        ).forEach { (type, key) ->
            val stored = preferences.sharedPreferences.getString(key, "")
            // Null and empty both mean nothing was remembered. For example, if only the alarm key
            // is set, only the alarm sound is restored.
            if (!stored.isNullOrEmpty()) {
                permissionChecker.setSystemRingtone(Uri.parse(stored), type)
            }
        }
    }
}
