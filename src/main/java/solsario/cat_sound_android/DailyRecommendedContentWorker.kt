/*
 * Background worker that builds the daily recommendation notification for cat sounds. The base
 * worker calls the overrides here. getContentId picks a CatSound id through DailyOptionPicker,
 * using today's calendar, remote config and a LazyPolicy backed by stored selection history.
 * getNotificationContent picks a title and a message from string arrays by the current day of the
 * month. The content URI and the analytics tag label what was sent.
 */
package solsario.cat_sound_android

import analytics.RemoteConfigProvider
import android.content.Context
import androidx.work.WorkerParameters
import app.policy.LazyPolicy
import app.policy.PolicyPreferences
import app.selection.DailyOptionPicker
import app.storage.SelectionHistory
import catalog.CatSound
import notifications.NotificationContent
import solsario.domain_notification.BaseDailyRecommendedContentWorker
import java.util.Calendar

/**
 * Worker that selects the next daily recommended sound and triggers a notification.
 */
class DailyRecommendedContentWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : BaseDailyRecommendedContentWorker(appContext, workerParams) {

    private val context = appContext

    override fun getContentUri(): String = "app://sounds.example/recommendation"

    private val remoteConfig = RemoteConfigProvider()

    private val selectionPolicy = LazyPolicy(
        SelectionHistory(appContext),
        PolicyPreferences(appContext),
        7,
        false,
    )

    override fun getNotificationContent(): NotificationContent {
        val resources = context.resources
        val titles = resources.getStringArray(R.array.daily_notification_titles)
        val messages = resources.getStringArray(R.array.daily_notification_messages)
        // One entry per day of the month; fall back to the first one when the array is shorter
        val index = (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1).takeIf { it in titles.indices } ?: 0
        return NotificationContent(titles[index], messages[index])
    }

    override fun getContentId() = DailyOptionPicker.pickOptionId(
        context,
        CatSound.entries,
        Calendar.getInstance(),
        remoteConfig,
        selectionPolicy
    )

    override fun getAnalyticsTag() = "daily_cat_sound"
}
