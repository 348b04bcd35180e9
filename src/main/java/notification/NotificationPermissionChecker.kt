/*
 * Reports whether notifications may be shown, choosing the check by platform level on each call.
 */
package notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Whether the app may post notifications: the runtime permission from Android 13, else the
 * app's notification switch.
 */
class NotificationPermissionChecker(private val context: Context) {
    /**
     * On Android 13 and up only the runtime grant counts, even if the app's notifications are
     * switched off. Below that, the switch alone decides.
     */
    fun isGranted() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
