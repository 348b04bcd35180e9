/*
 * Checks HomeActivity and BaseApplication start-up under Robolectric: the launched screen is
 * resumed with its ad slot and navigation host, the stored theme number sets the default night
 * mode, and a pause logs the session's length. The launch helper runs the whole create, start and
 * resume path, then drains the main looper so posted start-up work has run before any assertion.
 */
package solsario.cat_sound_android

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import analytics.events.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import solsario.feature_application.BaseApplication

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private fun launch(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun launchShowsBannerSlotAndNavHost() {
        val controller = launch()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The is check fails both when the view is missing (null) and when it is not a
        // FrameLayout.
        assertTrue(activity.findViewById<FrameLayout>(R.id.ad_view_container) is FrameLayout)
        assertTrue(activity.findViewById<FragmentContainerView>(R.id.nav_host_fragment_content_main) != null)
        // The app starts WorkManager itself (the daily sound and the reminders schedule through it).
        WorkManager.getInstance(activity)
    }

    @Test
    fun storedThemeIsAppliedAtStart() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Stores 2, then 7, re-running onCreate after each, so the application must read the
        // stored theme anew on every onCreate: 2 must give MODE_NIGHT_YES and 7
        // MODE_NIGHT_FOLLOW_SYSTEM.
        app.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("preference_key_theme", 2).commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        app.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("preference_key_theme", 7).commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun pauseAfterResumeLogsSessionDuration() {
        val controller = launch()
        // Clearing drops events logged during launch, and single() fails unless exactly one
        // session_duration event follows. The 5 ms sleep keeps the measured time above zero.
        AnalyticsLogger.events.clear()
        Thread.sleep(5)
        controller.pause()
        val (name, bundle) = AnalyticsLogger.events.single { it.first == "session_duration" }
        assertEquals("session_duration", name)
        assertEquals("solsario.cat_sound_android", bundle.getString("app_identifier"))
        assertTrue(bundle.getLong("value") > 0)
    }
}
