package app.review

import analytics.RemoteConfigProvider
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReviewTest.PlayReview::class], instrumentedPackages = ["com.google.android.play.core.review"])
class ReviewTest {
    /** Play's review manager is the library's own FakeReviewManager, which counts the flows requested. */
    @Implements(ReviewManagerFactory::class)
    class PlayReview {
        companion object {
            var requested = 0

            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
                override fun requestReviewFlow() = super.requestReviewFlow().also { requested++ }
            }
        }
    }

    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("preference_key", Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun logic(version: String, vararg more: Pair<String, String>) =
        RemoteConfigProvider.setDefaults(mapOf("in_app_review_logic_version" to version, *more))
    private fun counters(clicks: Int, favorites: Int, ringtones: Int) = prefs.edit().putInt("preference_key_num_click_sound", clicks)
        .putInt("preference_key_num_add_favorite_sound", favorites).putInt("preference_key_num_complete_ringtone_settings", ringtones).commit()
    private fun count(name: String) = prefs.getInt("preference_key_num_$name", -1)
    private fun daysAgo(days: Long) = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)

    private fun heartFirstSound(activity: HomeActivity) {
        activity.requireViewById<RecyclerView>(R.id.home_recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.requireViewById<View>(R.id.sound_favorite_button).performClick()
        // The add's own count is written off the main thread; the review's listeners run on it.
        val end = System.currentTimeMillis() + 5000
        while (prefs.getString("preference_key_favorite", "") == "" && System.currentTimeMillis() < end) Thread.sleep(10)
        idle()
    }

    @Before
    fun fresh() {
        PlayReview.requested = 0
    }

    @After
    fun restoreDefaults() = RemoteConfigProvider.setDefaults(mapOf("dialog_display_timing" to "start_of_playback"))

    @Test
    fun addingAFavoriteBelowTheRuleRequestsNoReview() {
        counters(9, 3, 3)
        heartFirstSound(Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() })
        assertEquals(0, PlayReview.requested)
        assertEquals(9, count("click_sound"))
    }

    @Test
    fun addingAFavoriteWithTheRuleMetRequestsTheFlowThenResetsTheCountersAndStoresTheTime() {
        logic("new_logic")
        counters(5, 0, 1)
        val before = System.currentTimeMillis()
        heartFirstSound(Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() })
        assertEquals(1, PlayReview.requested)
        assertEquals(listOf(0, 0, 0), listOf("click_sound", "add_favorite_sound", "complete_ringtone_settings").map(::count))
        assertTrue(prefs.getLong("preference_key_last_day_requested_review", 0) >= before)
        assertTrue(prefs.getLong("preference_key_last_time_requested_review", 0) >= before)
    }

    @Test
    fun theRulesHoldTheRequestBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun request(): Int = InAppReviewHelper(activity).requestReview().let { idle(); PlayReview.requested }

        // Any other logic version: at least 10 clicks and 2 favourites or 2 ringtones set.
        counters(10, 1, 1)
        assertEquals(0, request())
        counters(10, 0, 2)
        assertEquals(1, request())

        logic("disabled")
        counters(50, 50, 50)
        assertEquals(1, request())

        // "new_logic": 5 clicks and one of either, but not within 3 days of either stored request.
        logic("new_logic")
        counters(5, 1, 0)
        prefs.edit().putLong("preference_key_last_day_requested_review", daysAgo(2)).putLong("preference_key_last_time_requested_review", daysAgo(4)).commit()
        assertEquals(1, request())
        prefs.edit().putLong("preference_key_last_day_requested_review", daysAgo(4)).putLong("preference_key_last_time_requested_review", daysAgo(2)).commit()
        assertEquals(1, request())
        prefs.edit().putLong("preference_key_last_time_requested_review", daysAgo(3)).commit()
        assertEquals(2, request())
    }

    @Test
    fun theInterstitialBackFromSettingsAsksOnlyOnceForHomesFirstResume() {
        logic("new_logic", "interstitial_allowed_triggers" to "[\"BACK_FROM_SETTINGS\"]")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
        fun settingsAndBack() {
            counters(5, 1, 0)
            prefs.edit().remove("preference_key_last_day_requested_review").remove("preference_key_last_time_requested_review").commit()
            activity.requireViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
            idle()
            activity.requireViewById<MaterialToolbar>(R.id.settings_toolbar).children.first { it is ImageButton }.performClick()
            idle()
        }
        settingsAndBack()
        assertEquals(1, PlayReview.requested)
        settingsAndBack()
        assertEquals(1, PlayReview.requested)
    }
}
