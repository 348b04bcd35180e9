/*
 * Covers favourites: hearts on home cards, the order of the favourites screen and removal from it,
 * persistence across list rebuilds and activity restarts, playback from a favourite card, and
 * where an ad slot goes in the list. Favourites are read back as the comma-separated id string
 * stored under preference_key_favorite, in the order they were added; for example, hearting id 2
 * and then id 1 gives "2,1". The store write and the list diff both finish off the main thread.
 * settle therefore polls, with short sleeps and looper idles, for up to five seconds before
 * asserting, and waitFor applies it to the stored string.
 */
package solsario.cat_sound_android

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cards.CardType
import app.favorites.FavoritesRepository
import app.home.CardItem
import app.soundboard.SoundsAdapter
import app.soundlist.SoundsViewModel
import billing.AdFreeState
import catalog.CatSound
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
    /**
     * Gives "" when nothing has been stored, which is also the value expected after the last
     * favourite is removed.
     */
    private fun stored() = prefs.getString("preference_key_favorite", "")
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    private fun nav(activity: HomeActivity) = NavHostFragment.findNavController(
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
    )

    private fun openFavorites(activity: HomeActivity): RecyclerView {
        activity.findViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_favorites, 0)
        idle()
        return activity.requireViewById(R.id.favorites_list)
    }

    private fun card(list: RecyclerView, position: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun heart(list: RecyclerView, position: Int): View =
        card(list, position).requireViewById(R.id.sound_favorite_button)

    private fun filled(list: RecyclerView, position: Int) =
        shadowOf((heart(list, position) as android.widget.ImageView).drawable).createdFromResId == R.drawable.ic_favorite

    /**
     * Maps the adapter's current list to sounds; an entry that is not a CardItem would fail the
     * cast.
     */
    private fun shown(list: RecyclerView) = (list.adapter as SoundsAdapter).currentList.map { (it as CardItem).sound }

    // The heart's job writes the store, and the list's differ compares, off the main thread.
    private fun <T> settle(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 5000
        // Each round sleeps 10 ms and then idles; on timeout, the final assertEquals reports the
        // last observed value.
        while (actual() != expected && System.currentTimeMillis() < end) Thread.sleep(10).also { idle() }
        assertEquals(expected, actual())
    }

    private fun waitFor(expected: String) = settle(expected) { stored() }

    @Test
    fun heartsOnHomeListInOrderOnFavoritesWhereRemovingDropsRowAndBackReturnsHome() {
        val activity = launch()
        val home = activity.requireViewById<RecyclerView>(R.id.home_recycler_view)
        // On home, position 1 stores id 2 and position 0 stores id 1, which gives "2" and then
        // "2,1".
        heart(home, 1).performClick()
        waitFor("2")
        heart(home, 0).performClick()
        waitFor("2,1")

        val list = openFavorites(activity)
        assertEquals(R.id.fragment_sound_favorite, nav(activity).currentDestination?.id)
        // The favourites screen lists sounds in the order they were added, not in catalog order.
        assertEquals(listOf(CatSound.PURR, CatSound.MEOW), shown(list))
        assertTrue(filled(list, 0) && filled(list, 1))

        heart(list, 0).performClick()
        settle(listOf(CatSound.MEOW)) { shown(list) }
        // Removing a favourite drops its row, leaving one child view.
        assertEquals(1, list.childCount)
        assertEquals("1", stored())

        var trigger: String? = null
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
            .setFragmentResultListener("interstitial_trigger_result", activity) { _, bundle -> trigger = bundle.getString("trigger") }
        // Back through the dispatcher must post BACK_FROM_FAVORITES to the listener registered
        // just above.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("BACK_FROM_FAVORITES", trigger)
        assertEquals(R.id.fragment_home, nav(activity).currentDestination?.id)
    }

    @Test
    fun heartCountsOnlyAddsAndShowsTheStoredStateAfterRebuildAndRestart() {
        val home = launch().requireViewById<RecyclerView>(R.id.home_recycler_view)
        heart(home, 2).performClick()
        waitFor("3")
        val chips = (home.rootView.requireViewById<ChipGroup>(R.id.home_chip_group))
        // Switching to another chip and back rebuilds the home list, so the heart's state has to
        // come from the store rather than the old views.
        chips.getChildAt(1).performClick()
        idle()
        chips.getChildAt(0).performClick()
        // runCatching treats a missing view holder during the rebuild as not filled yet, so settle
        // keeps polling instead of failing.
        settle(true) { runCatching { filled(home, 2) }.getOrDefault(false) }

        // A second activity reads the same preferences, as a restart would.
        val restarted = launch().requireViewById<RecyclerView>(R.id.home_recycler_view)
        assertTrue(filled(restarted, 2) && !filled(restarted, 0))
        heart(restarted, 2).performClick()
        waitFor("")
        // The counter stays at 1 after one add and one remove, so removing a favourite does not
        // increase it.
        assertEquals(1, prefs.getInt("preference_key_num_add_favorite_sound", 0))
    }

    @Test
    fun favoriteCardPlaysThenStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // commit writes synchronously, so the stored favourite exists before the activity reads
        // it.
        prefs.edit().putString("preference_key_favorite", "5").commit()
        val list = openFavorites(launch())
        card(list, 0).performClick()
        settle(View.VISIBLE) { card(list, 0).findViewById<View>(R.id.sound_animation_view).visibility }
        // The click counter rises when playback starts and stays at 1 after the stopping tap
        // below.
        assertEquals(1, prefs.getInt("preference_key_num_click_sound", 0))
        card(list, 0).performClick()
        settle(View.GONE) { card(list, 0).findViewById<View>(R.id.sound_animation_view).visibility }
        assertEquals(1, prefs.getInt("preference_key_num_click_sound", 0))
    }

    @Test
    fun favoritesGetAnAdSlotBeforeTheFourthUnlessAdFree() {
        // Five favourites are stored; the expected list below puts an EMPTY ad slot at index 3,
        // making six items.
        prefs.edit().putString("preference_key_favorite", "6,5,4,3,2").commit()
        // The view model is driven directly with no screen: sounds are assigned, then rebuildItems
        // produces uiItems.
        val viewModel = SoundsViewModel(FavoritesRepository(context))
        viewModel.sounds.value = CatSound.entries
        viewModel.rebuildItems()
        idle()
        val d = CardType.DATA
        assertEquals(listOf(d, d, d, CardType.EMPTY, d, d), viewModel.uiItems.value!!.map { it.type })
        prefs.edit().putBoolean("preference_key_ad_remove_subs", true).commit()
        // AdFreeState has to be reloaded so the new flag is seen before the rebuild removes the ad
        // slot.
        AdFreeState.load(context)
        viewModel.rebuildItems()
        idle()
        assertEquals(listOf(d, d, d, d, d), viewModel.uiItems.value!!.map { it.type })
    }
}
