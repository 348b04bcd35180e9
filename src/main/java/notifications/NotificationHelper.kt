/*
 * Wraps notification checks and channel creation for one context. It opens its own private
 * preferences file only on first use.
 */
package notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** Notification permission, channel and the dialog's own preferences file. */
class NotificationHelper(@JvmField val context: Context) {
    /**
     * lazy delays opening notification_prefs until preferences() is first called. Mode 0 is
     * MODE_PRIVATE.
     */
    private val prefs = lazy { context.getSharedPreferences("notification_prefs", 0) }

    fun preferences(): SharedPreferences = prefs.value

    /**
     * This reads the user's app-level notification switch, which is separate from the runtime
     * grant checked below.
     */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // Before API 33 notifications need no runtime permission.
    fun hasNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Notification channels exist only from API 26, so below that this call creates nothing and
     * returns. The channel uses default importance, and the id given is the one later
     * notifications must name.
     */
    fun createChannel(id: String, name: String) {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}
