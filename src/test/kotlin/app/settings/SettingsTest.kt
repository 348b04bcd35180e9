/*
 * Drives the home activity under Robolectric into the settings screen and checks each row there:
 * navigation, the logged screen view, the theme dialog, the licenses list, browser links, the
 * share chooser, store links, the privacy consent sheet and data deletion. JUnit creates a new
 * instance for every test method, so the field initializer gives each test a freshly created and
 * resumed activity. Each test calls openSettings first, which clears logged analytics events and
 * selects the toolbar menu item. It then taps a row by id and inspects what followed. idle drains
 * the main looper after every interaction, so fragment transactions, navigation, dialogs and
 * started intents are in place before assertions run.
 */
package app.settings

import analytics.AnalyticsProvider
import analytics.events.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R
import solsario.core_customtab.WebviewActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
    /**
     * Yields null when the controller has no current destination; tests compare the result against
     * destination ids.
     */
    private fun at() = NavHostFragment.findNavController(host()).currentDestination?.id
    /**
     * The click's boolean is returned, and idle runs afterwards so any navigation, dialog or
     * started activity caused by the click is already visible.
     */
    private fun tap(id: Int) = activity.requireViewById<View>(id).performClick().also { idle() }
    /**
     * Each call removes one intent from the shadow's queue, so two taps need two calls, read in
     * the same order as the taps.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    private fun openSettings() {
        idle()
        // Clearing here leaves only events produced by opening settings, which the single
        // screen_view assertion below depends on.
        AnalyticsLogger.events.clear()
        // Goes through the toolbar menu rather than a view click; the flags argument 0 requests no
        // special behaviour.
        activity.requireViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        idle()
    }

    @Test
    fun settingsOpensFromHomeWithItsRowsLogsTheScreenAndBackPostsTheTriggerAndReturnsHome() {
        openSettings()
        assertEquals(R.id.fragment_settings, at())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.settings_toolbar).visibility)
        assertEquals("Theme", activity.requireViewById<View>(R.id.settings_theme).findViewById<android.widget.TextView>(R.id.settingsComponentTitle).text)
        assertEquals("1.0", activity.requireViewById<View>(R.id.settings_version).findViewById<android.widget.TextView>(R.id.settingsComponentSubtitle).text)
        // Exactly one screen_view named "settings" is expected, so a duplicate or missing log
        // fails this line.
        assertEquals(listOf("settings"), AnalyticsLogger.events.filter { it.first == "screen_view" }.map { it.second.getString("screen_name") })

        var trigger: String? = null
        // Registered on the nav host's child fragment manager before leaving settings; a listener
        // added after the back press would miss the posted result.
        host().childFragmentManager.setFragmentResultListener("interstitial_trigger_result", activity) { _, b -> trigger = b.getString("trigger") }
        // The toolbar's navigation icon is its first ImageButton child, so clicking it acts as the
        // up button.
        activity.requireViewById<MaterialToolbar>(R.id.settings_toolbar).children.first { it is ImageButton }.performClick()
        idle()
        assertEquals("BACK_FROM_SETTINGS", trigger)
        assertEquals(R.id.fragment_home, at())
    }

    @Test
    fun themeDialogPreselectsTheStoredModeAndOkStoresAndAppliesThePick() {
        openSettings()
        tap(R.id.settings_theme)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // No theme has been stored yet, so index 2 is the option the dialog derives from the
        // default.
        assertEquals(2, dialog.listView.checkedItemPosition)
        // Selects list index 1; the assertions below show that this index is stored as 2 and maps
        // to night mode on, so stored values are not list indexes.
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val prefs = activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
        assertEquals(2, prefs.getInt("preference_key_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun soundAndImageLicensesListTheAttributions() {
        openSettings()
        tap(R.id.settings_sound_image_licenses)
        val list = activity.requireViewById<RecyclerView>(R.id.licensesRecyclerView)
        // Two attributions are listed; the first row's first child is the text view holding the
        // sound credit.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Sounds: short tones made with SoX.", (list.getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as android.widget.TextView).text })
    }

    @Test
    fun privacyPolicyAndFeedbackOpenTheInAppBrowser() {
        openSettings()
        tap(R.id.settings_privacy_policy)
        started().let {
            assertEquals(WebviewActivity::class.java.name, it.component!!.className)
            assertEquals("https://studio.example/privacy-policy", it.getStringExtra("extra.url"))
        }
        tap(R.id.settings_feedback)
        // Only the prefix is compared, so anything the row appends after the campaign parameter is
        // not checked.
        assertTrue(started().getStringExtra("extra.url")!!.startsWith("https://studio.example/feedback?utm_source=cat_sound_android&utm_campaign=v1(1.0)"))
    }

    @Test
    fun shareOpensTheChooserWithTheStoreLink() {
        openSettings()
        tap(R.id.settings_share)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text sits on the intent wrapped in the chooser's EXTRA_INTENT, not on the
        // chooser intent itself.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Share the cat sound board: https://play.google.com/store/apps/details?id=solsario.cat_sound_android", text)
    }

    @Test
    fun rateAndVersionRowsOpenTheStorePage() {
        openSettings()
        tap(R.id.settings_review)
        // The review row and the version row are expected to open the same store URI.
        assertEquals("market://details?id=solsario.cat_sound_android", started().dataString)
        tap(R.id.settings_version)
        assertEquals("market://details?id=solsario.cat_sound_android", started().dataString)
    }

    @Test
    fun privacySheetSwitchStoresTheChoiceAndSetsAnalyticsCollection() {
        openSettings()
        tap(R.id.settings_privacy)
        // The sheet lives in the child fragment manager of the settings fragment (fragments[0] of
        // the nav host), not in the nav host's own manager, and is found by its tag.
        val sheet = host().childFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("ChangePrivacyConsentModalBottomSheet")!!
        val data = sheet.requireView().findViewById<MaterialSwitch>(R.id.privacy_data_switch)
        // Nothing stored and no consent required: the switch starts on.
        assertTrue(data.isChecked)
        data.performClick()
        sheet.requireView().findViewById<MaterialSwitch>(R.id.privacy_crash_switch).performClick()
        idle()
        val prefs = activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
        // The default of true means that reading false proves false was actually written.
        assertFalse(prefs.getBoolean("preference_key_data_collection", true))
        assertFalse(prefs.getBoolean("preference_key_crash_reporting", true))
        // Turning data collection off must also reach the analytics client's collection flag, not
        // only the stored preference.
        assertFalse(AnalyticsProvider.getInstance().client.collectionEnabled)
    }

    @Test
    fun deleteDataAsksThenResetsTheAnalyticsDataAndSaysSo() {
        openSettings()
        // Opening settings logged at least the screen view, so there is something for the deletion
        // to clear.
        assertTrue(AnalyticsLogger.events.isNotEmpty())
        tap(R.id.settings_delete_data)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(AnalyticsLogger.events.isEmpty())
        // The snackbar's text is read through the Material library's own view id.
        assertEquals("Analytics data deleted", activity.requireViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text)
    }
}
