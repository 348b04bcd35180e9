/*
 * These tests drive the trivia reminder sheet through the real UI. HomeActivity is built, its
 * fun-facts button opens a sheet, and that sheet's remind button opens the reminder sheet, whose
 * switches, mode buttons and time picker the tests then tap. Results are read back from
 * ReminderPrefs' shared preferences, from the events recorded by AnalyticsLogger, and from the
 * unique work in the test WorkManager. The test WorkManager is initialised before each test and
 * its database closed afterwards. Notification permission is granted by default and denied again
 * in the one test that needs it. A last test runs TriviaNotificationWorker directly and checks the
 * notification it posts.
 */
package app.dialogs

import analytics.events.AnalyticsLogger
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.util.AndroidUtils
import com.google.android.material.timepicker.MaterialTimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R
import solsario.cat_sound_android.entity.FunFact
import solsario.feature_fun_facts.TriviaNotificationWorker
import java.time.LocalDateTime
import java.util.Calendar
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TriviaRemindersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read builds a fresh ReminderPrefs and sees whatever the sheet has written
     * since.
     */
    private val prefs get() = ReminderPrefs(app).prefs
    /**
     * Set by openReminders and used afterwards to reach the activity and the sheets held by its
     * child fragment manager.
     */
    private lateinit var home: Fragment

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Granted here so the enable switch normally turns reminders on straight away;
        // withoutPermissionTheSwitchAsksForIt denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = WorkManagerTestInitHelper.closeWorkDatabase()

    /**
     * Runs pending main-looper tasks so fragment transactions, clicks and posted callbacks finish
     * before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Home, the FAB's fun-facts sheet, then its remind button.
    private fun openReminders(): View {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The home screen is the nav host's primary navigation fragment, and both sheets are added
        // to its child fragment manager, so they are looked up there by tag.
        home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        activity.findViewById<View>(R.id.home_fun_facts_button).performClick()
        idle()
        home.childFragmentManager.findFragmentByTag("FunFactsBottomSheet")!!.requireView()
            .findViewById<View>(R.id.fun_facts_reminder_button).performClick()
        idle()
        return home.childFragmentManager.findFragmentByTag("ReminderNotificationBottomSheet")!!.requireView()
    }

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun View.close() = tap(R.id.trivia_close_button).also { idle() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun work(name: String) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().filter { it.state != WorkInfo.State.CANCELLED }

    @Test
    fun remindOpensTheSheetAndTheSwitchEnablesItsControls() {
        val sheet = openReminders()
        // The default times shown match the 9:00 and 18:00 slot boundaries checked in
        // FunFactPickTest.
        assertEquals("09:00", sheet.text(R.id.trivia_morning_time))
        assertEquals("18:00", sheet.text(R.id.trivia_afternoon_time))
        // The mode buttons stay disabled until the enable switch is on.
        assertFalse(sheet.findViewById<View>(R.id.trivia_daily_button).isEnabled)

        sheet.tap(R.id.trivia_enabled_switch)
        assertTrue(sheet.findViewById<View>(R.id.trivia_daily_button).isEnabled)
        assertTrue(prefs.getBoolean("enabled", false))
    }

    @Test
    fun withoutPermissionTheSwitchAsksForIt() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val sheet = openReminders()
        sheet.tap(R.id.trivia_enabled_switch)
        val request = shadowOf(home.requireActivity()).lastRequestedPermission
        // The request must carry exactly one permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // Nothing is stored as enabled while the request is still pending.
        assertFalse(prefs.getBoolean("enabled", false))
        // A denial turns the switch back off.
        home.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertFalse(sheet.findViewById<CompoundButton>(R.id.trivia_enabled_switch).isChecked)
    }

    @Test
    fun customModeShowsTheDaysAndSavesTheTickedOnes() {
        val sheet = openReminders()
        sheet.tap(R.id.trivia_enabled_switch)
        sheet.tap(R.id.trivia_custom_button)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.trivia_custom_days_layout).visibility)
        // Custom mode is stored as repeat_mode 2.
        assertEquals(2, prefs.getInt("repeat_mode", 0))
        sheet.tap(R.id.trivia_day_1)
        sheet.tap(R.id.trivia_day_7)
        // The expected set leaves out exactly the two tapped days, 1 and 7.
        assertEquals(setOf(2, 3, 4, 5, 6), ReminderPrefs(app).customDays)

        // Closing the sheet logs trivia_reminder_set with the mode name and the saved days joined
        // by commas.
        sheet.close()
        val event = AnalyticsLogger.events.last { it.first == "trivia_reminder_set" }.second
        assertEquals("custom", event.getString("repeat_mode"))
        assertEquals("2,3,4,5,6", event.getString("custom_days"))
    }

    @Test
    fun closingSchedulesEachEnabledSlotAtItsTime() {
        val sheet = openReminders()
        sheet.tap(R.id.trivia_enabled_switch)
        sheet.tap(R.id.trivia_morning_switch)
        // A slot that is switched off has its row dimmed to half alpha.
        assertEquals(0.5f, sheet.findViewById<View>(R.id.trivia_morning_layout).alpha)
        sheet.tap(R.id.trivia_afternoon_time)
        idle()
        val picker = home.childFragmentManager.findFragmentByTag("trivia_time_picker") as MaterialTimePicker
        // Switches the picker to keyboard input so the hour and minute can be typed in.
        picker.requireView().findViewById<View>(R.id.material_timepicker_mode_button).performClick()
        idle()
        // Keyboard mode: each of the hour and minute fields holds one EditText.
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        // single() fails unless the field holds exactly one EditText.
        fun field(id: Int) = edits(picker.requireView().findViewById(id)).single()
        field(R.id.material_hour_text_input).setText("20")
        field(R.id.material_minute_text_input).setText("30")
        picker.requireView().findViewById<View>(R.id.material_timepicker_ok_button).performClick()
        idle()
        // Confirming the picker writes the chosen time back to the afternoon row.
        assertEquals("20:30", sheet.text(R.id.trivia_afternoon_time))
        repeat(2) { sheet.tap(R.id.trivia_afternoon_switch) } // off and on again keeps the row's time

        sheet.close()
        // The morning slot was switched off, so closing leaves it without live work.
        assertTrue(work("TriviaReminderMorning").isEmpty())
        val afternoon = work("TriviaReminderAfternoon").single()
        assertTrue(afternoon.tags.contains("trivia_afternoon"))
        // Adds the initial delay to the current time to recover the wall-clock time of the first
        // run, which must be 20:30.
        val first = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + afternoon.initialDelayMillis }
        assertEquals(20, first.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, first.get(Calendar.MINUTE))
        // WorkInfo carries no input data, so the work spec is read from the WorkManager database;
        // key_morning must be false for the afternoon work.
        val input = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(afternoon.id.toString())!!.input
        assertFalse(input.getBoolean("key_morning", true))
    }

    @Test
    fun switchingRemindersOffAgainCancelsTheWork() {
        // The first visit switches reminders on, and closing schedules the morning slot, which is
        // on by default.
        openReminders().apply { tap(R.id.trivia_enabled_switch) }.close()
        assertEquals(1, work("TriviaReminderMorning").size)
        // The second visit taps the switch again to turn reminders off, and closing then leaves
        // neither slot with live work.
        openReminders().apply { tap(R.id.trivia_enabled_switch) }.close()
        assertTrue(work("TriviaReminderMorning").isEmpty() && work("TriviaReminderAfternoon").isEmpty())
    }

    @Test
    fun workerPostsOneOfTheSlotsFactsThatOpensIt() {
        // Reminders are enabled in the preferences before the worker runs.
        ReminderPrefs(app).setEnabled(true)
        // The input names the activity and the fun-fact enum by class name, and key_morning picks
        // the morning slot.
        val worker = TestWorkerBuilder<TriviaNotificationWorker>(app, Executors.newSingleThreadExecutor(), workDataOf(
            "key_morning" to true,
            "key_class_name" to "solsario.cat_sound_android.HomeActivity",
            "key_fun_fact_class_name" to "solsario.cat_sound_android.entity.FunFact")).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("reminder_channel", notification.channelId)
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The notification's intent carries a fact id that must belong to one of the facts
        // selectFunFacts returns for the current time; single() fails if none matches.
        val fact = AndroidUtils.selectFunFacts(FunFact.entries, LocalDateTime.now()).single { it.id == intent.getIntExtra("extra_fun_fact_id", -1) }
        // The notification text is that fact's question string.
        assertEquals(app.getString(fact.question), shadowOf(notification).contentText)
        assertTrue(AnalyticsLogger.events.any { it.first == "trivia_push_notification_received" })
    }
}
