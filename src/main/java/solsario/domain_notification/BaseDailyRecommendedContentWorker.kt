/*
 * Posts one daily reminder notification whose tap target, title and text come from subclasses,
 * then records an analytics event for it. doWork is the only entry point. It skips everything when
 * notifications are off, asks the subclass hooks for the content id, text and optional URI, and
 * builds an intent and PendingIntent from them. It then posts under NOTIFICATION_ID and tracks the
 * post. getContentUri and getAnalyticsTag have defaults, so a subclass must supply only the id and
 * the content.
 */
package solsario.domain_notification

import analytics.events.NotificationIssuedEvent
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import analytics.events.TrackerHolder
import java.util.Calendar
import notifications.NotificationContent
import notifications.NotificationHelper
import solsario.cat_sound_android.HomeActivity

abstract class BaseDailyRecommendedContentWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    val notificationHelper = NotificationHelper(appContext)
    @JvmField
    val analyticsTag: String = ""

    /**
     * Final, so subclasses change behaviour only through the hooks below. Disabled notifications
     * count as success, so WorkManager records the run as done rather than failed.
     */
    final override suspend fun doWork(): Result {
        if (!notificationHelper.areNotificationsEnabled()) {
            return Result.success()
        }

        val contentId = getContentId()
        val notificationContent = getNotificationContent()
        val destinationUri = getContentUri()

        val intent = if (destinationUri.isNullOrEmpty()) {
            Intent(applicationContext, HomeActivity::class.java).apply {
                putExtra("content_identifier", contentId)
                // NEW_TASK is required when starting an activity from a non-activity context, and
                // CLEAR_TASK replaces any existing task so the tap lands on a fresh stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("$destinationUri?id=$contentId")).apply {
                 flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        // Every run shares request code 0, so with FLAG_UPDATE_CURRENT a matching earlier
        // PendingIntent has its extras replaced instead of a new one being made.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = "reminder_channel"
        val channelName = notificationHelper.context.getString(R.string.daily_reminder_notifications)
        notificationHelper.createChannel(channelId, channelName)

        val builder = NotificationCompat.Builder(applicationContext, channelId)
        builder.setSmallIcon(R.drawable.ic_notifications)
        builder.setContentTitle(notificationContent.title)
        builder.setContentText(notificationContent.text)
        builder.setPriority(0)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(applicationContext)

        try {
            // Tracking runs only after notify returns, so a failed post is never tracked.
            notificationManager.notify(NOTIFICATION_ID, builder.build())

            // Track notification analytics
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // DAY_OF_MONTH ranges from 1 to 31 in the default time zone, for example 15 for a run
            // on the fifteenth.
            val notificationEvent = NotificationIssuedEvent(contentId, currentDay, getAnalyticsTag())
            // If TrackerHolder.tracker is still null, the thrown IllegalStateException is caught
            // below and the run fails even though the notification is already showing.
            val analyticsTracker = TrackerHolder.tracker
                ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
            analyticsTracker.trackEvent(notificationEvent)

        } catch (e: SecurityException) {
            // Both catch branches return failure, which WorkManager does not retry.
            return Result.failure()
        } catch (e: Exception) {
            return Result.failure()
        }

        return Result.success()
    }

    abstract fun getContentId(): Int

    abstract fun getNotificationContent(): NotificationContent

    open fun getContentUri(): String? = null // Default implementation

    open fun getAnalyticsTag(): String = analyticsTag // Default implementation using the class member

    companion object {
        // One id: each day's notification replaces the previous one.
        const val NOTIFICATION_ID = 1
    }
}
