package app.dialogs

import app.util.AndroidUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import solsario.cat_sound_android.entity.FunFact
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class FunFactPickTest {
    private fun facts(at: String) = AndroidUtils.selectFunFacts(FunFact.entries, LocalDateTime.parse(at))

    @Test
    fun factsChangeAtNineAndEighteenOnly() {
        val morning = facts("2025-03-10T09:00")
        assertEquals(3, morning.distinct().size)
        assertEquals(morning, facts("2025-03-10T17:59"))
        val evening = facts("2025-03-10T18:00")
        assertNotEquals(morning, evening)
        // before 9:00 the previous evening's slot still holds
        assertEquals(evening, facts("2025-03-11T08:59"))
    }
}
