/*
 * Settles one purchase, acknowledging it when manager.isInApp is false and consuming it otherwise,
 * then reports the outcome to listeners on the main thread.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseProcessor(
    manager: BillingManager,
    purchase: Purchase,
) {
    try {
        if (!manager.isInApp) {
            manager.acknowledgePurchase(purchase.purchaseToken)
        } else {
            manager.consumePurchase(purchase.purchaseToken)
        }
    } catch (throwable: Throwable) {
        // Any failure reports BillingState.ERROR to purchaseResults and returns, so consumeResults
        // never sees this purchase.
        Log.e(manager.logTag, "Failed to process purchase", throwable)
        withContext(Dispatchers.Main) {
            ErrorStateJob(manager)
        }
        return
    }
    Log.d(manager.logTag, "Purchase processed")
    // Success goes to consumeResults as a one-item list for acknowledged purchases too.
    withContext(Dispatchers.Main) {
        AcknowledgePurchaseJob(manager, purchase)
    }
}

// The compiled jobs' one-line bodies, under the names the code calls them by.

private fun ErrorStateJob(manager: BillingManager) = manager.purchaseResults.onError(BillingState.ERROR)

private fun AcknowledgePurchaseJob(manager: BillingManager, purchase: Purchase) =
    manager.consumeResults.onItems(arrayListOf(purchase))
