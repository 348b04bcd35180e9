/*
 * Answers the ringtone sheet's permission questions by asking the system on every call, so the
 * answers follow any grants made since the last call. It also writes a system default ringtone.
 * Failures in the two uri methods become false rather than exceptions, and only setSystemRingtone
 * also reports them.
 */
package app.ringtone

import analytics.events.CrashReporter
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

/**
 * What the ringtone sheet may do on this device, and the system default it sets.
 */
class PermissionChecker(@JvmField val context: Context) {

    // Picking a contact and writing its ringtone; only the ones not granted yet. The Java
    // callers read it as getMissingPermissions().
    @JvmName("getMissingPermissions")
    fun missingPermissions(): Array<String> =
        arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            .filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()

    // Below Android 10 the sound is written to shared storage directly.
    fun hasStoragePermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun isUriAccessible(uri: Uri): Boolean = try {
        // Opening and closing a stream proves the uri can be read now; a null stream trips !! and,
        // like a missing file or refused access, lands in the catch as false.
        context.contentResolver.openInputStream(uri)!!.close()
        true
    } catch (e: Exception) {
        false
    }

    // A contact's ringtone is no system default, so it is never set here.
    fun setSystemRingtone(uri: Uri, type: RingtoneType): Boolean {
        // The when is an expression, so it must cover every RingtoneType; a new type fails to
        // compile until it is mapped.
        val ringtoneType = when (type) {
            RingtoneType.IS_RINGTONE -> RingtoneManager.TYPE_RINGTONE
            RingtoneType.IS_ALARM -> RingtoneManager.TYPE_ALARM
            RingtoneType.IS_NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
            RingtoneType.IS_CONTACT_RINGTONE -> return false
        }
        return try {
            // This writes system settings, which needs the write-settings grant; without it the
            // call throws and false is returned.
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, uri)
            true
        } catch (e: Exception) {
            CrashReporter.recordException(e)
            false
        }
    }
}
