/*
 * Covers the daily-sound flow from start to finish. Playing sounds on home brings up the
 * notification permission dialog, and the tests check how Allow and Not now affect scheduling.
 * They also check how a notification's intent opens the recommendation screen and drives its
 * playback. setUp gives every media player a 60-second duration so playback can start, and
 * installs a test WorkManager so unique work can be queried synchronously. launch builds the home
 * activity, optionally with an intent, and returns the nav host's primary fragment, which play and
 * dialogOf then act on. Logged parameters are read back from AnalyticsLogger.events.
 */
package notifications

import analytics.events.AnalyticsLogger
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.consent.ConsentResultTracker
import app.playback.PlaybackState
import catalog.CatSound
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import solsario.cat_sound_android.DailyRecommendationFragment
import solsario.cat_sound_android.DailyRecommendedContentWorker
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R

@RunWith(RobolectricTestRunner::class)
class DailySoundFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // 60_000 ms duration with a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(intent: Intent? = null): Fragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The primary navigation fragment is the current destination: home on a plain launch, or
        // the recommendation screen when the intent leads there.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    // Plays sounds on home by tapping two cards in turn (a second tap on one card would stop it).
    private fun play(home: Fragment, times: Int) {
        val list = home.requireView().findViewById<RecyclerView>(R.id.home_recycler_view)
        repeat(times) {
            // it % 2 alternates between the first two cards; times = 5 taps positions 0, 1, 0, 1,
            // 0.
            list.findViewHolderForAdapterPosition(it % 2)!!.itemView.performClick()
            idle()
        }
    }

    /**
     * Gives null when no fragment with that tag is attached, so tests can assert that the dialog
     * is absent.
     */
    private fun dialogOf(home: Fragment) =
        home.parentFragmentManager.findFragmentByTag("CustomPermissionDialogTag") as ConsentResultTracker?

    @Test
    fun fifthPlayShowsTheDialogAndAllowSchedulesTheDailySound() {
        val home = launch()
        // Four plays leave no dialog; the fifth play below is the one that brings it up.
        play(home, 4)
        assertNull(dialogOf(home))
        play(home, 1)
        val dialog = dialogOf(home)!!
        val message = dialog.requireView().findViewById<AppCompatTextView>(R.id.permission_dialog_message)
        assertEquals(app.getString(R.string.att_warning), message.text.toString())

        // The permission is granted before Allow is tapped, so the flow finds notifications
        // already permitted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        dialog.requireView().findViewById<Button>(R.id.permission_dialog_allow).performClick()
        idle()

        // single() fails if the unique name holds no work or more than one entry.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailySoundNotificationWork").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val scheduled = AnalyticsLogger.events.last { it.first == "notification_scheduled" }.second
        // The hour and minute are logged joined by a colon without zero padding, so 13:00 appears
        // as "13:0".
        assertEquals("13:0", scheduled.getString("schedule_time"))
        assertEquals("daily_cat_sound", scheduled.getString("notification_type"))
    }

    @Test
    fun notNowKeepsTheDialogAwayForThreeDays() {
        val home = launch()
        play(home, 5)
        dialogOf(home)!!.requireView().findViewById<Button>(R.id.permission_dialog_not_now).performClick()
        idle()
        assertNull(dialogOf(home))
        // The default of -1 means a positive value proves a timestamp was written.
        assertTrue(app.getSharedPreferences("notification_prefs", 0).getLong("permission_dialog_not_now_timestamp", -1) > 0)
        // This sixth play falls inside the three-day window, so neither the dialog nor scheduled
        // work appears.
        play(home, 1)
        assertNull(dialogOf(home))
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailySoundNotificationWork").get().isEmpty())
    }

    @Test
    fun notificationOpensTheRecommendationForItsSound() {
        // Running the worker directly posts the notification whose content intent is then used to
        // launch the activity.
        runBlocking { TestListenableWorkerBuilder<DailyRecommendedContentWorker>(app).build().doWork() }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The recommended sound's id comes from the id query parameter of the intent's data URI.
        val id = intent.data!!.getQueryParameter("id")!!.toInt()

        val screen = launch(intent) as DailyRecommendationFragment
        val opened = AnalyticsLogger.events.last { it.first == "notification_opened" }.second
        // sound_id is logged as a Long, so it is compared against id.toLong().
        assertEquals(id.toLong(), opened.get("sound_id"))
        val others = screen.requireView().findViewById<RecyclerView>(R.id.recommended_sounds_list)
        // The pick and the carousel are built off the main thread.
        repeat(100) { if ((others.adapter?.itemCount ?: 0) == 0) { Thread.sleep(20); idle() } }
        assertEquals(id, (screen.recommendationViewModel.selectedSound.value as CatSound).id)
        // The carousel holds every catalog sound except the recommended one.
        assertEquals(CatSound.entries.size - 1, others.adapter!!.itemCount)

        val play = screen.requireView().findViewById<MaterialButton>(R.id.recommended_play_button)
        val bars = screen.requireView().findViewById<View>(R.id.recommended_animation_view)
        play.performClick()
        idle()
        assertEquals(true, screen.recommendationViewModel.playingState.value)
        assertEquals(View.VISIBLE, bars.visibility)
        assertEquals(id.toLong(), AnalyticsLogger.events.last { it.first == "daily_recommended_sound_played" }.second.get("sound_id"))
        play.performClick()
        idle()
        assertEquals(false, screen.recommendationViewModel.playingState.value)
        assertEquals(View.GONE, bars.visibility)

        // A carousel sound plays on its own: the recommended sound's button stays at play.
        others.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val other = AnalyticsLogger.events.last { it.first == "other_sound_played" }.second.getLong("sound_id").toInt()
        assertTrue(other != id)
        // playbackState follows the carousel sound, while playingState, which drives the
        // recommended button, stays false.
        assertEquals(other, (screen.recommendationViewModel.playbackState.value as PlaybackState).soundId)
        assertEquals(false, screen.recommendationViewModel.playingState.value)
    }
}
