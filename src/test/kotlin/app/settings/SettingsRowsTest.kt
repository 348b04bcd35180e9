/*
 * Robolectric tests for settings rows reached through the home toolbar's settings menu item. They
 * check four things: the licenses row starts a screen listing libraries and showing a licence
 * text; the switch row keeps its value in shared preferences when settings is opened again;
 * restoring the ringtone waits for the write-settings grant before putting back the earlier
 * default; and the gift row leaves the ringtone alone and starts no activity. WRITE_SETTINGS is
 * controlled through the app-ops shadow, and the main looper is idled after each tap.
 */
package app.settings

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settle
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R

@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    /**
     * Built at construction, so each test gets its own activity; it is not idled here, which is
     * why openSettings idles first.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun writeSettings(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, mode)
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
    /**
     * requireViewById throws when the id is not in the current view tree, so the row must already
     * be on screen.
     */
    private fun tap(id: Int) = activity.requireViewById<View>(id).performClick().also { idle() }

    private fun openSettings() {
        idle()
        // Opens settings through the toolbar menu, as the user would.
        activity.requireViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        idle()
    }

    @Test
    fun licensesRowListsTheLibrariesAndATapShowsThatLibrarysText() {
        openSettings()
        tap(R.id.settings_open_source_licenses)
        // The started intent is used to build the licenses activity, because Robolectric records
        // started activities rather than launching them.
        val screen = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Open-source licenses", screen.title)
        val list = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // 21 entries, so position 20 is the last one.
        assertEquals(21, list.count)
        assertEquals("AndroidX Activity", list.adapter.getItem(0))
        // Clicking position 20 opens that library's text and changes the screen title.
        list.performItemClick(null, 20, 20)
        assertEquals("Play Billing Library", screen.title)
        // The detail view is a ScrollView wrapping a single TextView.
        val text = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as TextView
        assertEquals("Android Software Development Kit License\nhttps://developer.android.com/studio/terms\n", text.text.toString())
    }

    @Test
    fun switchRowStoresItsValueAndShowsItWhenSettingsOpensAgain() {
        openSettings()
        val row = activity.requireViewById<View>(R.id.settings_switch)
        val switch = row.findViewById<com.google.android.material.materialswitch.MaterialSwitch>(R.id.settingsComponentSwitch)
        // The title is checked so the test is sure it drives the right row.
        assertEquals("Ringtone switch", row.findViewById<TextView>(R.id.settingsComponentTitle).text)
        assertFalse(switch.isChecked)
        tap(R.id.settings_switch)
        assertTrue(switch.isChecked)
        val prefs = activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("preference_key_ringtone_switch", false))
        // Back leaves settings, and reopening builds the row again, so the checked state must come
        // from the stored preference.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        openSettings()
        assertTrue(activity.requireViewById<View>(R.id.settings_switch).findViewById<com.google.android.material.materialswitch.MaterialSwitch>(R.id.settingsComponentSwitch).isChecked)
    }

    @Test
    fun restoreAsksForWriteSettingsThenPutsBackTheDefaultTheSheetReplaced() {
        // The ringtone in place before the sheet replaces it; restoring must bring it back.
        val original = Uri.parse("content://media/internal/audio/media/9")
        // Allowed here so the sheet can set the default straight away.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, original)
        // The sheet makes MEOW the phone ringtone (the shadow resolver keeps the saved bytes).
        val saved = Uri.parse("content://media/external_primary/audio/media/1")
        val written = java.io.ByteArrayOutputStream()
        // Writes to saved go into written, and reads of saved are served from it.
        shadowOf(activity.contentResolver).registerOutputStream(saved, written)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(saved) { java.io.ByteArrayInputStream(written.toByteArray()) }
        idle()
        activity.findViewById<RecyclerView>(R.id.home_recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.sound_ringtone_button).performClick()
        idle()
        val sheet = host().childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentByTag("RingtoneSettingModalBottomSheet")!!
        sheet.requireView().findViewById<View>(R.id.ringtone_phone_button).performClick()
        // Waits until the default has switched to the saved sound.
        settle { RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE) == saved }
        assertEquals(saved, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))

        openSettings()
        // Refused now, so the revert row must ask for the grant first.
        writeSettings(AppOpsManager.MODE_ERRORED)
        tap(R.id.settings_revert_ringtone)
        // Back without the grant: the screen says so and nothing changes.
        shadowOf(activity).nextStartedActivityForResult.let { shadowOf(activity).receiveResult(it.intent, Activity.RESULT_CANCELED, null) }
        idle()
        // The cancelled return shows a snackbar and leaves the saved sound as the default.
        assertEquals("Permission denied", activity.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        assertEquals(saved, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        // A second tap asks for the grant again.
        tap(R.id.settings_revert_ringtone)
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", asked.intent.action)
        // The user allows it on the system screen and comes back.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        idle()
        // With the grant given, the earlier default is put back.
        assertEquals(original, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun giftRowChangesNoRingtoneAndStartsNothing() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        val chosen = Uri.parse("content://media/external_primary/audio/media/1")
        // The current ringtone, which the gift tap must leave unchanged.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, chosen)
        // The default the ringtone sheet remembers when it replaces the phone ringtone.
        activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit()
            .putString("preference_key_default_phone_ringtone_uri", "content://media/internal/audio/media/9").commit()
        openSettings()
        // Clears activities started before the tap, so the null check sees only what the gift row
        // starts.
        shadowOf(activity).clearNextStartedActivities()
        tap(R.id.settings_gift)
        // The ringtone is unchanged even though a remembered default is stored.
        assertEquals(chosen, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
