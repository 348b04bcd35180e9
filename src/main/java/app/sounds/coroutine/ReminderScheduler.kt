/*
 * Wraps WorkManager's unique periodic work: schedule computes the wait until the first run and
 * enqueues the work under a unique name, and cancel stops it by that name.
 */
package app.sounds.coroutine

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/** The app's one work scheduler: the daily sound notification and the trivia reminders. */
object ReminderScheduler {
    /**
     * Runs the worker every 24 hours, first at the next hour:minute (today if still ahead, else
     * tomorrow), with the given input data. The unique name keeps one schedule; the policy says
     * what a second call does.
     */
    @JvmStatic
    @JvmOverloads
    fun schedule(
        context: Context,
        workerClass: KClass<out ListenableWorker>,
        uniqueName: String,
        tag: String,
        hour: Int,
        minute: Int,
        data: Data = Data.EMPTY,
        policy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.UPDATE
    ) {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // !after(now) sends a time equal to now to tomorrow as well: at 09:30, hour 9 and
            // minute 0 give tomorrow 09:00, a delay of 23.5 hours.
            if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
        }
        // The initial delay only shifts the first run; after that, runs repeat every 24 hours,
        // though WorkManager does not promise exact times.
        val request = PeriodicWorkRequest.Builder(workerClass.java, 24, TimeUnit.HOURS)
            .setInitialDelay(next.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .addTag(tag)
            .build()
        // With the default UPDATE, a second call under the same name changes the existing schedule
        // rather than adding one; KEEP would leave the existing one untouched.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(uniqueName, policy, request)
    }

    @JvmStatic
    fun cancel(context: Context, uniqueName: String) {
        // Only work enqueued under this unique name is cancelled; the tag plays no part.
        WorkManager.getInstance(context).cancelUniqueWork(uniqueName)
    }
}
