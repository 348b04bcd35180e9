package recommendation

import analytics.RemoteConfigProvider
import android.content.Context
import app.model.Sound
import common.ReminderScheduler
import java.util.Calendar

/** Today's content id among the candidates, by the policy's daily rule. */
object DailyContentSelector {
    @JvmStatic
    fun selectContentId(
        context: Context,
        candidates: Collection<Sound>,
        calendar: Calendar,
        remoteConfig: RemoteConfigProvider,
        policy: ReminderScheduler,
    ): Int = policy.pick(candidates.map { it.id }, calendar)
}
