/*
 * Reads and writes SelectionHistory. Today's saved pick wins if it is still offered. Otherwise
 * recent picks are excluded, and a generator seeded by today's key draws one, which is saved for
 * later calls.
 */
package app.selection

import analytics.RemoteConfigProvider
import android.content.Context
import app.model.Sound
import app.policy.LazyPolicy
import java.util.Calendar
import kotlin.random.Random

/**
 * The sound of the day, shared by the fun-fact detail's play button and the daily notification:
 * the same id all day, drawn from [options] so that it does not repeat within the policy's window.
 */
object DailyOptionPicker {
    @JvmStatic
    fun pickOptionId(
        context: Context,
        options: Collection<Sound>,
        now: Calendar,
        remoteConfig: RemoteConfigProvider,
        policy: LazyPolicy,
    ): Int {
        val today = dayKey(now)
        policy.history.pickFor(today)?.let { id -> if (options.any { it.id == id }) return id }
        // A windowDays of 3 reads the keys of the three days before now, crossing a year boundary
        // when needed; days with no pick drop out.
        val recent = (1..policy.windowDays).mapNotNull { daysAgo ->
            val day = now.clone() as Calendar
            day.add(Calendar.DAY_OF_YEAR, -daysAgo)
            policy.history.pickFor(dayKey(day))
        }
        val candidates = options.sortedBy { it.id }
            .filter { policy.allowRepeats || it.id !in recent }
            .ifEmpty { options.sortedBy { it.id } }
        // Sorting by id first makes the draw independent of the collection's order, so the same
        // day and options give the same id.
        val id = candidates[Random(today.hashCode()).nextInt(candidates.size)].id
        policy.history.save(today, id)
        return id
    }

    private fun dayKey(calendar: Calendar): String =
        "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.DAY_OF_YEAR)}"
}
