/*
 * Robolectric tests that drive HomeActivity's home list and check interstitial and native ads from
 * start to end. Before each test, AdManager's caches are cleared and the remote-config defaults
 * allow the STOP trigger with an event threshold of 2. launch makes every media source half a
 * second long, makes animations instant and brings the activity up. Tapping the first card twice
 * plays a sound and then stops it, so the second round produces the second stop that reaches the
 * threshold. Afterwards, ad fill, owned purchases and the config defaults that other tests expect
 * are restored.
 */
package adloader

import analytics.RemoteConfigProvider
import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardType
import app.home.CardItem
import app.soundboard.SoundsAdapter
import catalog.AdType
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.MobileAdsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var activity: HomeActivity

    @Before
    fun allowStopAtTwo() {
        // Ads loaded by an earlier test stay in AdManager's static caches.
        AdManager.loadedAds.clear()
        AdManager.nativeAds.clear()
        RemoteConfigProvider.setDefaults(mapOf(
            "interstitial_allowed_triggers" to "[\"STOP\"]",
            "interstitial_event_threshold" to "2",
        ))
    }

    @After
    fun restore() {
        MobileAdsStandIn.fills = true
        PlayBillingStandIn.owned.clear()
        RemoteConfigProvider.setDefaults(mapOf("dialog_display_timing" to "start_of_playback"))
    }

    private fun launch() {
        // Every data source reports a 500 ms duration and no preparation delay, so playback starts
        // and ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(500, 0) }
        // A duration scale of 0 makes animators jump to their end, so card animations do not hold
        // up the looper.
        ValueAnimator.setDurationScale(0f)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
    }

    /**
     * The short sleeps give work posted from other threads a chance to reach the main looper; ten
     * 5 ms rounds add about 50 ms of waiting.
     */
    private fun settle() = repeat(10) {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val list get() = activity.findViewById<RecyclerView>(R.id.home_recycler_view)
    /**
     * Casts every item to CardItem, so any other item type in the list throws here.
     */
    private val cards get() = (list.adapter as SoundsAdapter).currentList.map { it as CardItem }

    // Tapping the first card plays its sound, tapping it again stops it.
    private fun playAndStop() = repeat(2) {
        // Position 0 must already have a bound view holder; otherwise !! throws.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
    }

    @Test
    fun secondStopShowsTheInterstitialAndClosingItLoadsTheNext() {
        launch()
        playAndStop()
        // With a threshold of 2, the first stop only counts toward it, so no dialog appears yet.
        assertNull(ShadowDialog.getLatestDialog())
        playAndStop()
        val screen = ShadowDialog.getLatestDialog()
        assertTrue(screen.isShowing)
        // Captured before closing, so the later check can prove that the cache now holds a
        // different ad.
        val shown = AdManager.loadedAds[AdType.STOP_SOUND_INTERSTITIAL]
        // Clicking the dialog's text1 view closes the shown interstitial here.
        screen.findViewById<View>(android.R.id.text1).performClick()
        settle()
        assertFalse(screen.isShowing)
        val next = AdManager.loadedAds[AdType.STOP_SOUND_INTERSTITIAL]
        assertNotNull(next)
        // assertNotSame compares identity, so the check fails only if the cache still holds the
        // very ad that was shown.
        assertNotSame(shown, next)
    }

    @Test
    fun homeNativeSlotShowsTheLoadedAdsHeadline() {
        launch()
        // The home list puts its native-ad card at index 3.
        val slot = cards[3]
        assertEquals(CardType.AD, slot.type)
        val card = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(slot.nativeAd!!.getHeadline(), card.findViewById<TextView>(R.id.primary).text.toString())
    }

    @Test
    fun failedLoadsShowNoInterstitialAndLeaveTheSlotEmpty() {
        // With fills false, every ad load fails; restore sets it back to true for later tests.
        MobileAdsStandIn.fills = false
        launch()
        playAndStop()
        playAndStop()
        assertNull(ShadowDialog.getLatestDialog())
        // With no native ad, the slot stays in the list as an EMPTY card and is not removed.
        assertEquals(CardType.EMPTY, cards[3].type)
    }

    @Test
    fun premiumShowsNoAds() {
        // An acknowledged premium purchase is owned before launch, so the activity starts ad-free.
        PlayBillingStandIn.owned += Purchase("""{"productId":"premium","purchaseToken":"t","acknowledged":true}""", "")
        launch()
        playAndStop()
        playAndStop()
        assertNull(ShadowDialog.getLatestDialog())
        // distinct leaves a single DATA type, so neither an AD slot nor an EMPTY slot is left.
        assertEquals(listOf(CardType.DATA), cards.map { it.type }.distinct())
    }
}
