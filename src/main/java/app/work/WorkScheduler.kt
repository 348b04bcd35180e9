package app.work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

object WorkScheduler {
    /**
     * Runs the worker every 24 hours, first at the next hour:minute (today if still ahead, else
     * tomorrow). The unique name keeps one schedule; the policy says what a second call does.
     */
    @JvmStatic
    fun scheduleDaily(
        context: Context,
        workerClass: KClass<out ListenableWorker>,
        uniqueName: String,
        tag: String,
        hour: Int,
        minute: Int,
        policy: ExistingPeriodicWorkPolicy
    ) {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
        }
        val request = PeriodicWorkRequest.Builder(workerClass.java, 24, TimeUnit.HOURS)
            .setInitialDelay(next.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
            .addTag(tag)
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(uniqueName, policy, request)
    }
}
