/*
 * Robolectric tests for the home soundboard. HomeActivity is launched with every sound lasting 500
 * ms and with animations switched off. The tests read the SoundsAdapter's current list as
 * CardItems, click chips and cards, and after each step settle the main looper. They then check
 * the list order, the view holders, the playback state in the HomeFragment's view model, the click
 * counter in shared preferences and the events recorded by the analytics logger.
 */
package app.home

import analytics.events.AnalyticsLogger
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardType
import app.playback.PlaybackState
import app.playback.PlaybackStatus
import app.soundboard.SoundsAdapter
import catalog.SoundCategory
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import holders.SoundCardViewHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.HomeFragment
import solsario.cat_sound_android.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeSoundboardTest {
    private lateinit var activity: HomeActivity

    @Before
    fun launch() {
        // The host registers the raw sounds: each plays for 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(500, 0) }
        // The playing bars animate forever; without animations the clock moves only when a test says.
        ValueAnimator.setDurationScale(0f)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
    }

    /**
     * Alternates 5 ms sleeps with idling the main looper, ten times, so results posted back from
     * other threads get run before the assertions.
     */
    private fun settle() = repeat(10) {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A getter, so the HomeFragment is looked up afresh as the nav host's primary navigation
     * fragment each time it is used.
     */
    private val home get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.primaryNavigationFragment as HomeFragment
    private val list get() = activity.findViewById<RecyclerView>(R.id.home_recycler_view)
    /**
     * A getter that reads the adapter's current list on every call, so assertions see the list as
     * it is after settle.
     */
    private val cards get() = (list.adapter as SoundsAdapter).currentList.map { it as CardItem }
    /**
     * Sound cards are named by their sound, and cards without one, such as the ad, by their type
     * name.
     */
    private fun names() = cards.map { it.sound?.toString() ?: it.type.name }

    private fun tapCard(name: String) {
        // indexOfFirst gives -1 for an unknown name, and the holder lookup below then fails its
        // non-null assertion.
        val position = cards.indexOfFirst { it.sound?.toString() == name }
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the card must be laid out.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    @Test
    fun homeShowsOneChipPerCategoryAndTheFirstCategorysSounds() {
        val chips = activity.findViewById<ChipGroup>(R.id.home_chip_group)
        assertEquals(SoundCategory.entries.map { activity.getString(it.title) },
            (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // The first chip starts checked.
        assertEquals(true, (chips.getChildAt(0) as Chip).isChecked)
        // The ad slot before the fourth sound holds a loaded native ad.
        assertEquals(listOf("MEOW", "PURR", "TRILL", "AD", "KITTEN"), names())
        // The loading indicator is hidden once the list is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_progress_bar).visibility)
    }

    @Test
    fun checkingAnotherChipShowsItsSoundsAndLogsTheCategory() {
        // Clears the events recorded during launch, so single() sees only the event from the chip
        // click.
        AnalyticsLogger.events.clear()
        val chips = activity.findViewById<ChipGroup>(R.id.home_chip_group)
        (chips.getChildAt(1) as Chip).performClick()
        settle()
        // The second chip's category lists HISS and GROWL.
        assertEquals(listOf("HISS", "GROWL"), names())
        val (_, bundle) = AnalyticsLogger.events.single { it.first == "feature_used" }
        // The logged item id is the ANGRY category's id, so the second chip is that category.
        assertEquals(SoundCategory.ANGRY.id.toString(), bundle.getString("selected_item_id"))
    }

    @Test
    fun playThenStopACardChangesItsStateAndCountsTheClick() {
        val prefs = activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
        tapCard("PURR")
        // Only the tapped card at position 1 is flagged as playing.
        assertEquals(listOf(false, true, false, false, false), cards.map { it.playing })
        val holder = list.findViewHolderForAdapterPosition(1) as SoundCardViewHolder
        assertEquals(View.VISIBLE, holder.animationView.visibility)
        // The first play counts one click in preferences.
        assertEquals(1, prefs.getInt("preference_key_num_click_sound", 0))

        tapCard("PURR")
        assertEquals(PlaybackStatus.STOPPED, (home.viewModel.playbackState.value as PlaybackState).state)
        // The ad card has no sound, so this check covers sound cards only.
        assertEquals(false, cards.any { it.sound != null && it.playing })
        assertEquals(View.GONE, (list.findViewHolderForAdapterPosition(1) as SoundCardViewHolder).animationView.visibility)
        // Stopping adds nothing to the click count.
        assertEquals(1, prefs.getInt("preference_key_num_click_sound", 0))
    }

    @Test
    fun anotherCardSwitchesAndTheEndOfTheSoundStopsIt() {
        tapCard("MEOW")
        tapCard("KITTEN")
        // Starting KITTEN while MEOW plays leaves only KITTEN playing, and each start counted one
        // click.
        assertEquals(listOf("KITTEN"), cards.filter { it.playing }.map { it.sound.toString() })
        assertEquals(2, activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
            .getInt("preference_key_num_click_sound", 0))
        // The 500 ms sound plays to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle()
        assertEquals(PlaybackStatus.STOPPED, (home.viewModel.playbackState.value as PlaybackState).state)
        // Once playback has ended, the list begins with a DATA card.
        assertEquals(CardType.DATA, cards.first().type)
        assertEquals(false, cards.any { it.sound != null && it.playing })
    }
}
