/*
 * Robolectric tests of the subscription screen, reached from settings or from the home toolbar.
 * They cover the price and period it shows, its period labels, the lifetime of its billing
 * connection across view recreation, and the unpaid and paid purchase flows. Each test gets a
 * fresh, settled HomeActivity when the class is instantiated, and moves between screens with menu
 * actions and clicks. loadedSubscription waits until the subscribe button is enabled, which
 * SubscriptionProducts does once product details arrive.
 */
package app.billing

import analytics.events.AnalyticsLogger
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.CardItem
import app.settle
import app.soundboard.SoundsAdapter
import billing.AdFreeState
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solsario.cat_sound_android.HomeActivity
import solsario.cat_sound_android.R
import solsario.domain_billing_subs.SubscriptionFragment
import solsario.domain_billing_subs.SubscriptionProducts

@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {
    /**
     * Built in a property initializer, and JUnit 4 creates a new instance for each test method, so
     * every test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }

    @After
    fun clearOwned() = PlayBillingStandIn.owned.clear()

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
    /**
     * Null when the nav controller has no current destination.
     */
    private fun at() = NavHostFragment.findNavController(host()).currentDestination?.id

    private fun openSubscriptionRow() {
        activity.requireViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        settle()
        activity.requireViewById<View>(R.id.settings_subscription).performClick()
        settle()
    }

    /**
     * Wraps View.findViewsWithText so the matching views come back as a list.
     */
    private fun View.findViewsWithText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()
    private fun subscribeButton() = activity.requireViewById<MaterialButton>(R.id.subscription_button)

    /**
     * Waits for the enabled button, up to settle's five-second limit.
     */
    private fun loadedSubscription() = settle { subscribeButton().isEnabled }

    @Test
    fun subscriptionRowShowsThePlansPriceAndPeriodAndArmsTheButton() {
        openSubscriptionRow()
        loadedSubscription()
        assertEquals(R.id.fragment_subscription, at())
        assertEquals("$1.99", text(R.id.subscription_price))
        assertEquals("month", text(R.id.subscription_period))
        assertTrue(subscribeButton().isEnabled)
        // The progress bar is GONE once product results have arrived.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.subscription_progress_bar).visibility)
    }

    // The label names a one-year or a one-month first phase; Period.parse does not normalise, so
    // P12M is "unknown". An empty product list leaves the button saying so.
    @Test
    fun periodLabelFollowsTheFirstPhaseAndNoPlanSaysSo() {
        openSubscriptionRow()
        loadedSubscription()
        // Wraps the showing SubscriptionFragment directly, so the test can feed chosen product
        // lists to onPurchases.
        val products = SubscriptionProducts(host().childFragmentManager.primaryNavigationFragment as SubscriptionFragment)
        // The constructor that takes JSON is not public, so reflection builds a product with one
        // offer and one pricing phase, using the given billingPeriod.
        fun plan(period: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance("""{"productId":"premium","type":"subs","subscriptionOfferDetails":[{"basePlanId":"p",
                "offerIdToken":"t","offerTags":[],"pricingPhases":[{"priceAmountMicros":1,"priceCurrencyCode":"USD",
                "formattedPrice":"$9.99","billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]}""")
        // P1Y parses to 1 year, 0 months and 0 days, so the one-year branch sets the label.
        products.onPurchases(listOf(plan("P1Y")))
        assertEquals("year", text(R.id.subscription_period))
        products.onPurchases(listOf(plan("P12M")))
        assertEquals("unknown", text(R.id.subscription_period))
        // An empty list only changes the button text; the period label from the previous call
        // stays.
        products.onPurchases(emptyList<ProductDetails>())
        assertEquals("Not available", subscribeButton().text.toString())
    }

    // A view made again ends the earlier view's billing connection; a screen destroyed before it
    // had a view ends none and still logs its close.
    @Test
    fun aNewViewEndsTheEarlierConnectionAndDestroyWithoutAViewIsQuiet() {
        openSubscriptionRow()
        loadedSubscription()
        val fragment = host().childFragmentManager.primaryNavigationFragment as SubscriptionFragment
        // The client created for the first view, kept so the test can later check that it was
        // ended.
        val first = fragment.billingClient.billingClient
        // Detaching and then attaching destroys the fragment's view and creates it again, which
        // builds a new connection.
        host().childFragmentManager.beginTransaction().detach(fragment).commitNow()
        host().childFragmentManager.beginTransaction().attach(fragment).commitNow()
        // The old client is no longer ready, while the client held for the new view is.
        assertFalse(first.isReady)
        assertTrue(fragment.billingClient.billingClient.isReady)

        val unseen = SubscriptionFragment()
        // setMaxLifecycle CREATED keeps the fragment from reaching onCreateView, so it never has a
        // view before it is removed.
        activity.supportFragmentManager.beginTransaction().add(unseen, null).setMaxLifecycle(unseen, Lifecycle.State.CREATED).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(unseen).commitNow()
        // Each logged event is a pair whose first element is the event name; the last name must be
        // the close event.
        assertEquals("premium_screen_closed", AnalyticsLogger.events.last().first)
    }

    @Test
    fun unpaidSubscriptionLeavesPremiumOff() {
        openSubscriptionRow()
        loadedSubscription()
        // No purchase is owned, so the purchase flow fails and premium stays off.
        subscribeButton().performClick()
        settle()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.subscription_progress_bar).visibility)
        // Exactly one view shows the failure message.
        assertEquals(1, activity.window.decorView.findViewsWithText("The purchase did not go through.").size)
        assertFalse(AdFreeState.isAdFree())
    }

    @Test
    fun paidSubscriptionFromTheHomeIconIsAcknowledgedAndHomeLosesItsAdSlot() {
        activity.requireViewById<MaterialToolbar>(R.id.home_toolbar).menu.performIdentifierAction(R.id.menu_premium, 0)
        loadedSubscription()
        // The purchase is owned but acknowledged is false, so premium turning on here depends on
        // the app acknowledging it.
        PlayBillingStandIn.owned += Purchase("""{"productId":"premium","orderId":"GPA.2","purchaseToken":"subs","acknowledged":false}""", "")
        subscribeButton().performClick()
        // Waits until premium turns on, for at most five seconds.
        settle { AdFreeState.isAdFree() }
        assertTrue(AdFreeState.isAdFree())
        // The toolbar's ImageButton child is its navigation arrow, and clicking it returns to the
        // home screen.
        activity.requireViewById<MaterialToolbar>(R.id.subscription_toolbar).children.first { it is ImageButton }.performClick()
        settle()
        assertEquals(R.id.fragment_home, at())
        val cards = (activity.requireViewById<RecyclerView>(R.id.home_recycler_view).adapter as SoundsAdapter).currentList
        // Before premium, the home list held an ad card at index 3; now its first four cards are
        // all sounds.
        assertEquals(listOf("MEOW", "PURR", "TRILL", "KITTEN"), cards.map { (it as CardItem).sound.toString() }.take(4))
    }
}
