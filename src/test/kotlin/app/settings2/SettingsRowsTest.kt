package app.settings2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R

@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tap(id: Int) = activity.requireViewById<View>(id).performClick().also { idle() }

    private fun openSettings() {
        idle()
        activity.requireViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        idle()
    }

    @Test
    fun licensesRowListsTheLibrariesAndATapShowsThatLibrarysText() {
        openSettings()
        tap(R.id.settings_open_source_licenses)
        val screen = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Open-source licenses", screen.title)
        val list = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertEquals(21, list.count)
        assertEquals("AndroidX Activity", list.adapter.getItem(0))
        list.performItemClick(null, 20, 20)
        assertEquals("Play Billing Library", screen.title)
        val text = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as TextView
        assertEquals("Android Software Development Kit License\nhttps://developer.android.com/studio/terms\n", text.text.toString())
    }
}
