/*
 * Posts one trivia notification per run for the morning or afternoon slot named in the input data.
 * Reminder preferences are checked first, and a run that should not send ends with success rather
 * than failure. Fact constants are then loaded by class name from the input, and one is picked at
 * random. Tapping the notification opens the activity named in the input and passes that fact's
 * id. The notification and its analytics event are only issued when notification permission is
 * granted.
 */
package solsario.feature_fun_facts

import analytics.events.AnalyticsTracker
import analytics.events.TriviaPushNotificationReceived
import app.dialogs.FunFact
import app.dialogs.ReminderPrefs
import app.util.AndroidUtils
import notifications.NotificationHelper

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import analytics.events.TrackerHolder

import java.time.LocalDateTime
import java.util.Calendar
import kotlin.random.Random

class TriviaNotificationWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    val context: Context = appContext

    override fun doWork(): Result {
        // 1. Check if notifications are enabled and specifically if this slot (morning/afternoon) is enabled
        val prefs = ReminderPrefs(context)
        val sharedPrefs = prefs.prefs

        // The master switch defaults to off, while each slot switch below defaults to on, so a
        // slot runs unless it is turned off explicitly.
        if (!sharedPrefs.getBoolean("enabled", false)) {
            return Result.success()
        }

        val isMorning = inputData.getBoolean("key_morning", false)
        if (isMorning && !sharedPrefs.getBoolean("morning_enabled", true)) {
            return Result.success()
        }
        if (!isMorning && !sharedPrefs.getBoolean("afternoon_enabled", true)) {
            return Result.success()
        }

        val calendar = Calendar.getInstance()

        // Repeat mode 1: every other day, 2: selected weekdays only, otherwise every day
        val shouldSend = when (sharedPrefs.getInt("repeat_mode", 0)) {
            // Even day-of-year numbers send: day 44 gives 44 % 2 == 0 and sends, while day 45 is
            // skipped.
            1 -> {
                val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                dayOfYear % 2 == 0
            }
            2 -> {
                // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so the custom days
                // must use the same numbering to match.
                val currentDay = calendar.get(Calendar.DAY_OF_WEEK)
                val customDays = prefs.getCustomDays()
                currentDay in customDays
            }
            else -> true
        }

        if (!shouldSend) return Result.success()

        // The builder below posts on this same channel id, so the channel is created before the
        // notification is built.
        NotificationHelper(context).createChannel("reminder_channel", context.getString(R.string.daily_reminder_notifications))

        val funFactEnumName = inputData.getString("key_fun_fact_class_name") ?: return Result.failure()
        val clazz = try {
            Class.forName(funFactEnumName)
        } catch (e: ClassNotFoundException) {
            return Result.failure()
        }

        // enumConstants is null when the named class is not an enum, and the run then ends as a
        // failure.
        val enumValues = clazz.enumConstants ?: return Result.failure()

        // Only constants that implement FunFact are kept; any others are dropped without error.
        val funFacts = enumValues.filterIsInstance<FunFact>()
        val now = LocalDateTime.now()
        val shuffledFacts = AndroidUtils.selectFunFacts(funFacts, now)
        // random() needs at least one fact from selectFunFacts; on an empty list it throws
        // NoSuchElementException.
        val targetFact = shuffledFacts.random(Random(System.currentTimeMillis()))
        val className = inputData.getString("key_class_name") ?: return Result.failure()
        val activityClass = Class.forName(className)

        // 2. Prepare PendingIntent
        val triviaFact = targetFact
        val intent = Intent(context, activityClass).apply {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // clears that task so the activity starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("extra_fun_fact_id", triviaFact.id)
        }
        // Request codes 1 and 2 keep the morning and afternoon intents apart. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing intent that has the same code.
        val pendingIntent = PendingIntent.getActivity(
            context,
            if (isMorning) 1 else 2,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 3. Create and Show Notification
        val builder = NotificationCompat.Builder(context, "reminder_channel")
        builder.setSmallIcon(R.drawable.ic_notifications)
        builder.setContentTitle(context.getString(R.string.fun_fact_notification_title))
        builder.setContentText(context.getString(triviaFact.question))
        // 0 is NotificationCompat.PRIORITY_DEFAULT.
        builder.setPriority(0)
        builder.setContentIntent(pendingIntent)
        // Tapping the notification also dismisses it.
        builder.setAutoCancel(true)

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())

            // Log notification received in Analytics
            val tracker: AnalyticsTracker = TrackerHolder.tracker
                ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
            // The event is only logged after a notification has been posted, and it carries the
            // current time in milliseconds as a string.
            tracker.trackEvent(TriviaPushNotificationReceived(System.currentTimeMillis().toString()))
        }

        return Result.success()
    }

    companion object {
        // One id for both slots, apart from the daily sound's: a new fact replaces the last one.
        const val NOTIFICATION_ID = 2
    }
}
