/*
 * Runs the daily recommendation worker directly through TestListenableWorkerBuilder and checks the
 * notification it posts, the link it carries and the event it logs. It also checks that the worker
 * still succeeds without posting anything when notifications are disabled. Finally, it checks that
 * ReminderScheduler enqueues a 24-hour periodic job whose first run falls on the requested hour
 * and minute. runWorker blocks on the suspending doWork, so assertions see the finished result.
 */
package notifications

import analytics.events.AnalyticsLogger
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.sounds.coroutine.ReminderScheduler
import catalog.CatSound
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solsario.cat_sound_android.DailyRecommendedContentWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DailySoundWorkTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * runBlocking is needed because doWork suspends; the worker's Result is returned to the
     * caller.
     */
    private fun runWorker() = runBlocking {
        TestListenableWorkerBuilder<DailyRecommendedContentWorker>(context).build().doWork()
    }

    @Test
    fun workerPostsTodaysSoundWithItsLink() {
        assertEquals(ListenableWorker.Result.success(), runWorker())

        val notification = shadowOf(manager).allNotifications.single()
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val titles = context.resources.getStringArray(2130903042)
        // The title is chosen by day of month at index day - 1, falling back to index 0 when the
        // array is shorter; for example, day 31 with 30 titles uses titles[0].
        assertEquals(titles.getOrElse(day - 1) { titles[0] }, shadowOf(notification).contentTitle)
        assertEquals("reminder_channel", notification.channelId)
        val uri = shadowOf(notification.contentIntent).savedIntent.data!!
        // Only the part before the query string is compared; the id parameter is checked
        // separately below.
        assertEquals("app://sounds.example/recommendation", uri.toString().substringBefore('?'))
        val id = uri.getQueryParameter("id")!!.toInt()
        assertTrue(CatSound.entries.any { it.id == id })

        val issued = AnalyticsLogger.events.last { it.first == "notification_issued" }.second
        assertEquals(id.toLong(), issued.get("sound_id"))
        // day_of_month is logged as a Long, matching the day read from Calendar.
        assertEquals(day.toLong(), issued.get("day_of_month"))
        assertEquals("daily_cat_sound", issued.get("notification_type"))
    }

    @Test
    fun workerPostsNothingWhenNotificationsAreOff() {
        shadowOf(manager).setNotificationsEnabled(false)
        // The worker still reports success even though it posts nothing.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun scheduleRunsEvery24HoursFromTheNextHour() {
        // Must run before scheduling so that WorkManager.getInstance returns the test instance
        // that is queried below.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ReminderScheduler.schedule(
            context, DailyRecommendedContentWorker::class, "DailySoundNotificationWork", "daily_sound",
            13, 0, policy = ExistingPeriodicWorkPolicy.KEEP
        )
        // Read after schedule returns, so adding the initial delay gives the first run's moment to
        // within the time the call took.
        val after = System.currentTimeMillis()
        val info = WorkManager.getInstance(context).getWorkInfosForUniqueWork("DailySoundNotificationWork").get().single()
        assertEquals(TimeUnit.HOURS.toMillis(24), info.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(info.tags.contains("daily_sound"))
        // The delay lies between 1 ms and 24 hours: if 13:00 has already passed today, the first
        // run falls on the next day.
        assertTrue(info.initialDelayMillis in 1..TimeUnit.HOURS.toMillis(24))
        val first = Calendar.getInstance().apply { timeInMillis = after + info.initialDelayMillis }
        assertEquals(13, first.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, first.get(Calendar.MINUTE))
    }
}
