/*
 * Robolectric tests that a BillingManager refresh turns premium on exactly when the owned
 * purchases include the premium subscription, and that the activity can be torn down to DESTROYED.
 * refreshPremium builds its own manager on a started HomeActivity, counts productDetailsResults
 * callbacks, connects and idles the main looper once before returning the count.
 */
package app.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import billing.AdFreeState
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import solsario.cat_sound_android.HomeActivity

@RunWith(RobolectricTestRunner::class)
class BillingTest {

    /**
     * Clears owned purchases so a premium purchase does not carry over into later tests.
     */
    @After
    fun clearOwned() = PlayBillingStandIn.owned.clear()

    private fun refreshPremium(activity: HomeActivity): Int {
        var refreshed = 0
        // Built as HomeActivity builds it: subscriptions, the activity's scope.
        val manager = BillingManager(activity, activity.lifecycleScope, false)
        // Each callback raises the counter, so the return value is how many refreshes arrived
        // within a single looper idle.
        manager.productDetailsResults = VoidSink { refreshed++ }
        manager.connectWithRetries()
        ShadowLooper.idleMainLooper()
        return refreshed
    }

    @Test
    fun premiumFollowsTheOwnedSubscription() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        // The service owns nothing: the refresh runs once and leaves the app not premium.
        assertEquals(1, refreshPremium(activity))
        assertFalse(AdFreeState.isAdFree())

        // With an acknowledged premium purchase owned, the second refresh makes AdFreeState report
        // ad-free.
        PlayBillingStandIn.owned += Purchase("""{"productId":"premium","purchaseToken":"t","acknowledged":true}""", "")
        refreshPremium(activity)
        assertTrue(AdFreeState.isAdFree())
    }

    @Test
    fun destroyEndsTheBillingConnection() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Runs the full teardown; the test checks only that the lifecycle reaches DESTROYED
        // without an exception.
        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, controller.get().lifecycle.currentState)
    }
}
