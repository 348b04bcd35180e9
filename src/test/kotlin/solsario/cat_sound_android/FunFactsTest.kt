/*
 * Covers the fun-facts feature on home: the bottom sheet listing the current slot's facts, the
 * detail destination with its other facts and back navigation, playing the sound tied to a fact,
 * and launching straight to a fact from an intent extra. slotFacts comes from
 * AndroidUtils.selectFunFacts for the current time, the same selection the screen is expected to
 * show, so the slot must not change during a run. launch clears logged events and builds the
 * activity. current returns the nav host's primary fragment, which text and otherRows read from.
 */
package solsario.cat_sound_android

import analytics.events.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.util.AndroidUtils
import catalog.CatSound
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import solsario.cat_sound_android.entity.FunFact
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class FunFactsTest {
    private lateinit var activity: HomeActivity
    /**
     * Computed when the test instance is created; the tests index up to position 2, so at least
     * three facts are expected.
     */
    private val slotFacts = AndroidUtils.selectFunFacts(FunFact.entries, LocalDateTime.now())

    private fun launch(intent: Intent? = null) {
        AnalyticsLogger.events.clear()
        activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
    private fun current(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!
    private fun text(id: Int) = current().requireView().findViewById<TextView>(id).text.toString()
    /**
     * Collects the direct children of factListContainer, one row per other fact.
     */
    private fun otherRows() = current().requireView().findViewById<LinearLayout>(R.id.factListContainer).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }
    }
    private fun openSheetAndList(): ListView {
        activity.findViewById<View>(R.id.home_fun_facts_button).performClick()
        idle()
        // The sheet is attached to the home fragment's child fragment manager and found by its
        // tag.
        val sheet = current().childFragmentManager.findFragmentByTag("FunFactsBottomSheet")!!
        return sheet.requireView().findViewById(R.id.fun_facts_list)
    }

    @Test
    fun fabOpensTheSlotsFactsAndCloseDismisses() {
        launch()
        val list = openSheetAndList()
        val shown = (0 until list.adapter.count).map {
            // getView builds each row afresh from the adapter instead of reading views that happen
            // to be attached.
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.fun_fact_row_question).text.toString()
        }
        assertEquals(slotFacts.map { activity.getString(it.question) }, shown)
        assertTrue(AnalyticsLogger.events.any { it.first == "trivia_bottom_sheet_opened" })
        (list.rootView.findViewById<View>(R.id.fun_facts_close_button)).performClick()
        idle()
        assertNull(current().childFragmentManager.findFragmentByTag("FunFactsBottomSheet"))
    }

    @Test
    fun tappingFactsShowsTheirDetailAndBackReturnsHome() {
        launch()
        val list = openSheetAndList()
        // Clicking index 1 opens slotFacts[1] in the detail destination.
        list.performItemClick(list.adapter.getView(1, null, list), 1, list.adapter.getItemId(1))
        idle()
        assertEquals(R.id.dialog_fun_fact_detail, nav().currentDestination?.id)
        assertEquals(activity.getString(slotFacts[1].question), text(R.id.textViewFactBottomsheetTitle))
        assertEquals(activity.getString(slotFacts[1].description), text(R.id.textViewFactBottomsheetDescription))
        assertEquals(slotFacts[1].id.toString(), AnalyticsLogger.events.last { it.first == "trivia_viewed" }.second.getString("trivia_id"))
        val rows = otherRows()
        // The other rows are the remaining slot facts in order, leaving out the one on display.
        assertEquals(listOf(slotFacts[0], slotFacts[2]).map { activity.getString(it.question) },
            rows.map { it.findViewById<TextView>(R.id.textViewContainerTitle).text.toString() })

        // rows[1] is slotFacts[2]; opening a fact from here logs the source as more_fun_facts.
        rows[1].performClick()
        idle()
        assertEquals(activity.getString(slotFacts[2].question), text(R.id.textViewFactBottomsheetTitle))
        assertEquals("more_fun_facts", AnalyticsLogger.events.last { it.first == "trivia_viewed" }.second.getString("source"))

        val toolbar = current().requireView().findViewById<MaterialToolbar>(R.id.topAppBar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick() // the navigation icon
        idle()
        assertEquals(R.id.fragment_home, nav().currentDestination?.id)
        // After navigating back, home is the only entry besides the graph itself, so detail
        // screens opened from one another were not left on the stack.
        assertEquals(1, nav().currentBackStack.value.count { it.destination.id != R.id.nav_graph })
    }

    @Test
    fun playPlaysTodaysSoundShownByItsIcon() {
        var played: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { player, _ -> played = player }
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Keys each sound by the data source of its raw resource URI, so the player that was
        // created can be traced back to its sound.
        val sources = CatSound.entries.associateBy {
            val resId = ctx.resources.getIdentifier(it.fileName, "raw", ctx.packageName)
            DataSource.toDataSource("android.resource://${ctx.packageName}/$resId")
        }
        // Each source is given a 500 ms duration so the created player can prepare and start.
        sources.keys.forEach { ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(500, 0)) }
        launch()
        val list = openSheetAndList()
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0))
        idle()
        current().requireView().findViewById<View>(R.id.buttonFactBottomsheetPlay).performClick()
        idle()
        assertTrue(played!!.isPlaying)
        val icon = current().requireView().findViewById<ImageView>(R.id.imageViewFactBottomsheetCategory)
        // The category icon must belong to whichever sound was actually played.
        assertEquals(sources.getValue(shadowOf(played).dataSource).iconRes, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun launchWithFunFactIdShowsThatFact() {
        val fact = slotFacts[2]
        launch(Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("extra_fun_fact_id", fact.id))
        assertEquals(R.id.dialog_fun_fact_detail, nav().currentDestination?.id)
        assertEquals(activity.getString(fact.question), text(R.id.textViewFactBottomsheetTitle))
        // Reading -1 shows the activity has removed the extra from its intent after handling it.
        assertEquals(-1, activity.intent.getIntExtra("extra_fun_fact_id", -1))
    }
}
