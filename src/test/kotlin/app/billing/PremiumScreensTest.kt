package app.billing

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R

@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }

    @After
    fun clearOwned() = PlayBillingStandIn.owned.clear()

    // Billing work runs on Dispatchers.IO, so the main looper is run until its result is in.
    private fun settle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
    private fun at() = NavHostFragment.findNavController(host()).currentDestination?.id
    private fun tap(id: Int) = activity.requireViewById<View>(id).performClick().also { settle() }

    private fun openSettingsRow(row: Int) {
        activity.requireViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        settle()
        tap(row)
    }

    private fun gifts(): RecyclerView {
        openSettingsRow(R.id.settings_gift)
        val list = activity.requireViewById<RecyclerView>(R.id.gift_list)
        settle { list.adapter!!.itemCount == 6 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun progress() = activity.requireViewById<View>(R.id.gift_progress_bar).visibility

    @Test
    fun giftRowOpensTheGiftListWithTheServicesPricesAndUpGoesBack() {
        val list = gifts()
        assertEquals(R.id.fragment_gift, at())
        assertEquals(View.GONE, progress())
        assertEquals(
            listOf("Red gift" to "$0.99", "Green gift" to "$1.99", "Blue gift" to "$2.99", "Purple gift" to "$4.99", "Yellow gift" to "$9.99", "Colorful gift" to "$19.99"),
            (0 until 6).map { text(row(list, it), R.id.item_gift_name) to text(row(list, it), R.id.item_gift_price) },
        )
        assertEquals("A small thank-you", text(row(list, 0), R.id.item_gift_description))
        activity.requireViewById<MaterialToolbar>(R.id.gift_toolbar).children.first { it is ImageButton }.performClick()
        settle()
        assertEquals(R.id.fragment_settings, at())
    }

    @Test
    fun unpaidGiftEndsWithTheProgressHiddenAndNoThanks() {
        val list = gifts()
        row(list, 0).performClick()
        settle()
        assertEquals(View.GONE, progress())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun paidGiftIsConsumedAndThankedFor() {
        val list = gifts()
        PlayBillingStandIn.owned += Purchase("""{"productId":"red","orderId":"GPA.1","purchaseToken":"gift","acknowledged":false}""", "")
        row(list, 0).performClick()
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(View.GONE, progress())
        assertEquals("Thank you for your gift!", dialog.findViewById<TextView>(R.id.gift_thanks_text).text)
        dialog.findViewById<View>(R.id.gift_thanks_button).performClick()
        assertFalse(dialog.isShowing)
    }
}
