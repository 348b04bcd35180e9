/*
 * Unit tests of FrequencyCapper's decisions, driven by remote-config defaults that are set just
 * before each capper is built. The show callback records each unit it receives in shown, so a test
 * can check both the returned booleans and what was actually shown.
 */
package adloader

import analytics.RemoteConfigProvider
import catalog.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class FrequencyCapperTest {
    private val shown = mutableListOf<Any?>()

    private fun capper(vararg config: Pair<String, String>): FrequencyCapper {
        RemoteConfigProvider.setDefaults(mapOf(*config))
        return FrequencyCapper { unit: Any?, _: Any? -> shown += unit }
    }

    private fun FrequencyCapper.tries(action: NavigationAction, times: Int) =
        (1..times).map { tryShow(action, AdType.STOP_SOUND_INTERSTITIAL, null) }

    @After
    fun restoreDefaults() = RemoteConfigProvider.setDefaults(mapOf("dialog_display_timing" to "start_of_playback"))

    @Test
    fun showsOnlyAllowedTriggersAtTheThresholdWithinTheSessionCap() {
        val capper = capper(
            "interstitial_allowed_triggers" to "[\"STOP\",\"SET\"]",
            "interstitial_event_threshold" to "2",
            "interstitial_max_shown_per_session" to "2",
        )
        // CATEGORY is not an allowed trigger, so both of its tries return false.
        assertEquals(listOf(false, false), capper.tries(NavigationAction.CATEGORY, 2))
        // With a threshold of 2, the second and fourth STOP tries show; the sixth would be
        // eligible, but the session cap of 2 is already used up.
        assertEquals(listOf(false, true, false, true, false, false), capper.tries(NavigationAction.STOP, 6))
        assertEquals(listOf(AdType.STOP_SOUND_INTERSTITIAL, AdType.STOP_SOUND_INTERSTITIAL), shown)
    }

    @Test
    fun minimumIntervalBlocksASecondShow() {
        val capper = capper(
            "interstitial_allowed_triggers" to "[\"STOP\"]",
            "interstitial_min_interval_ms" to "3600000",
        )
        // With no threshold given, the first STOP shows and the hour-long minimum interval blocks
        // the next two.
        assertEquals(listOf(true, false, false), capper.tries(NavigationAction.STOP, 3))
    }

    @Test
    fun noConfigShowsNothing() {
        // With no allowed triggers configured, even STOP shows nothing.
        assertEquals(listOf(false), capper().tries(NavigationAction.STOP, 1))
    }
}
