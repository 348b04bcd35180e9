/*
 * Robolectric tests for the ringtone sheet, which a sound card's ringtone button opens. The shadow
 * content resolver is set up so that writes to a fixed MediaStore URI land in an in-memory buffer
 * that can be read back. App-ops and permission shadows allow or refuse write-settings and
 * contacts access. answer replies to whichever screen the sheet started for a result. Each test
 * then checks the default ringtone, the resolver's insert and update statements, the downloaded
 * file, the dialog title or the navigation destination.
 */
package app.ringtone

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.settle
import billing.AdFreeState
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RingtoneSheetTest {
    /**
     * Built in the property initialiser, so each test instance gets its own activity, settled
     * through the shared helper in package app.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }
    private val resolver = activity.contentResolver
    /**
     * The raw sound's bytes, used as the reference for whatever the sheet writes.
     */
    private val meow = activity.resources.openRawResource(R.raw.meow).readBytes()
    // MediaStore has no provider here: the shadow resolver numbers the inserts and keeps the bytes.
    private val saved = Uri.parse("content://media/external_primary/audio/media/1")
    /**
     * Registered in the initialiser, before any tap: writes to saved go into this buffer, and
     * reads of saved get a copy of its contents at the moment of reading.
     */
    private val written = ByteArrayOutputStream().also {
        shadowOf(resolver).registerOutputStream(saved, it)
        shadowOf(resolver).registerInputStreamSupplier(saved) { ByteArrayInputStream(it.toByteArray()) }
    }

    // Taps the ringtone button of the list's first card (MEOW) on the current screen.
    private fun openSheet(listId: Int = R.id.home_recycler_view): RingtoneSettingsFragment {
        val list = activity.findViewById<RecyclerView>(listId)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sound_ringtone_button).performClick()
        settle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentByTag("RingtoneSettingModalBottomSheet") as RingtoneSettingsFragment
    }

    /**
     * Passes done on to settle; the default condition is always true.
     */
    private fun tap(sheet: RingtoneSettingsFragment, id: Int, done: () -> Boolean = { true }) {
        sheet.requireView().findViewById<View>(id).performClick()
        settle(done)
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid, which decides whether the app may change
     * system settings such as the default ringtone.
     */
    private fun writeSettings(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, mode)

    private fun grant(vararg permissions: String) = shadowOf(activity.application).grantPermissions(*permissions)

    /**
     * Takes the activity started for a result, checks its action, returns RESULT_OK with data,
     * then settles until an alert dialog has appeared.
     */
    private fun answer(action: String, data: Intent?) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
    }

    /**
     * Reads the title view of the most recent alert dialog.
     */
    private fun dialogTitle() = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.dialog_title).text.toString()

    @Test
    fun ringtoneButtonOpensTheSheetWithTheSoundsImage() {
        val sheet = openSheet()
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.ringtone_image).visibility)
        // This build is a sound package, so the sheet offers the download.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.ringtone_download_button).visibility)
    }

    @Test
    fun favouriteCardOpensTheSheetToo() {
        // Stores "1" as the favourite so that the favourites list shows MEOW first, as the
        // default-name check below expects.
        activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putString("preference_key_favorite", "1").commit()
        activity.findViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_favorites, 0)
        settle()
        assertEquals("meow", openSheet(R.id.favorites_list).defaultRingtoneName)
    }

    @Test
    fun phoneRingtoneWaitsForWriteSettingsThenBecomesTheDefault() {
        val sheet = openSheet()
        // Refused first, so the tap leads to the system screen instead of setting the ringtone.
        writeSettings(AppOpsManager.MODE_ERRORED)
        tap(sheet, R.id.ringtone_phone_button)
        // No default ringtone is set while the permission is refused.
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        // The user allows it on the system screen.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        // Returning from the write-settings screen lets the sheet save the sound and make it the
        // default.
        answer("android.settings.action.MANAGE_WRITE_SETTINGS", null)
        assertEquals(saved, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        // Exactly one MediaStore insert is made, and its values give the file name and place it
        // under the Ringtones directory.
        val entry = shadowOf(resolver).insertStatements.single().contentValues
        assertEquals("cat_sound_ - meow.ogg", entry.getAsString("_display_name"))
        assertEquals(Environment.DIRECTORY_RINGTONES, entry.getAsString("relative_path"))
        // The bytes written match the raw resource.
        assertTrue(meow.contentEquals(written.toByteArray()))
        assertEquals(activity.getString(R.string.dialog_title_ringtone), dialogTitle())
    }

    @Test
    fun pickedContactGetsTheSoundAsItsRingtone() {
        // Both contacts permissions are granted, so the tap goes straight to the contact picker.
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val sheet = openSheet()
        tap(sheet, R.id.ringtone_contact_button)
        val contact = Uri.parse("content://com.android.contacts/contacts/7")
        answer(Intent.ACTION_PICK, Intent().setData(contact))
        // The picked contact's row is updated with the saved sound's URI as its custom ringtone.
        val update = shadowOf(resolver).updateStatements.single { it.uri == contact }
        assertEquals(saved.toString(), update.contentValues.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
        assertEquals(activity.getString(R.string.dialog_title_contact_ringtone), dialogTitle())
    }

    @Test
    fun premiumUserSavesTheSoundToDownloads() {
        // This preference flag makes the user count as paid, which allows the download.
        activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit()
            .putBoolean("preference_key_ad_remove_subs", true).commit()
        // Waits until the media scanner shadow has recorded a path.
        tap(openSheet(), R.id.ringtone_download_button) { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "meow.ogg")
        assertTrue(meow.contentEquals(file.readBytes()))
        // Only the downloaded file is handed to the scanner.
        assertEquals(setOf(file.path), ShadowMediaScannerConnection.getSavedPaths())
    }

    @Test
    fun unpaidUserGetsNoDownloadTheSheetClosesAndThePremiumScreenOpens() {
        // No premium flag is stored, so the user is not ad-free.
        assertFalse(AdFreeState.isAdFree())
        val sheet = openSheet()
        tap(sheet, R.id.ringtone_download_button)
        // The download tap dismisses the sheet.
        assertFalse(sheet.isAdded)
        // The premium screen opens instead.
        assertEquals(R.id.fragment_subscription, NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!).currentDestination?.id)
        // No file is written to Downloads.
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "meow.ogg").exists())
    }
}
