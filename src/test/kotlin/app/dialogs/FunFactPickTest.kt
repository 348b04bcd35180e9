/*
 * Robolectric tests for two time-based pickers. The fun-fact selection must stay fixed within a
 * slot and change only at 9:00 and 18:00. The daily option pick must stay fixed for a calendar day
 * and, under a seven-day history policy, repeat no option across consecutive days until every
 * entry has come up.
 */
package app.dialogs

import analytics.RemoteConfigProvider
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.policy.LazyPolicy
import app.policy.PolicyPreferences
import app.selection.DailyOptionPicker
import app.storage.SelectionHistory
import app.util.AndroidUtils
import catalog.CatSound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import solsario.cat_sound_android.entity.FunFact
import java.time.LocalDateTime
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FunFactPickTest {
    /**
     * Parses an ISO local date-time such as "2025-03-10T09:00" and passes it, with all fun facts,
     * to the selector.
     */
    private fun facts(at: String) = AndroidUtils.selectFunFacts(FunFact.entries, LocalDateTime.parse(at))

    @Test
    fun factsChangeAtNineAndEighteenOnly() {
        val morning = facts("2025-03-10T09:00")
        // Three distinct facts make sure one slot never returns the same fact twice.
        assertEquals(3, morning.distinct().size)
        // 17:59 is the last minute of the morning slot, so the facts must not have changed yet.
        assertEquals(morning, facts("2025-03-10T17:59"))
        val evening = facts("2025-03-10T18:00")
        assertNotEquals(morning, evening)
        // before 9:00 the previous evening's slot still holds
        assertEquals(evening, facts("2025-03-11T08:59"))
    }

    @Test
    fun dailyPickKeepsTheDayAndAvoidsTheLastWeek() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val day = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 10, 8, 0) }
        fun pick() = DailyOptionPicker.pickOptionId(
            ctx, CatSound.entries, day, RemoteConfigProvider(),
            LazyPolicy(SelectionHistory(ctx), PolicyPreferences(ctx), 7, false),
        )
        val first = pick()
        // The same day at 22:00 must give the same pick as at 8:00.
        day.set(Calendar.HOUR_OF_DAY, 22)
        assertEquals(first, pick())
        val week = mutableListOf(first)
        // Adds one pick per following day, so the list holds as many picks as there are entries.
        repeat(CatSound.entries.size - 1) {
            day.add(Calendar.DAY_OF_YEAR, 1)
            week += pick()
        }
        // The sorted comparison passes only if every id appears exactly once, that is, no pick
        // repeats within these days.
        assertEquals(CatSound.entries.map { it.id }.sorted(), week.sorted())
    }
}
