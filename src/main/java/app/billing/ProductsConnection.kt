/*
 * Reacts to the billing client's one setup result: the response code alone picks between loading
 * products and reporting an error, and both go through the shared BillingManager.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Connects a premium screen's billing client; once connected, the screen's products are loaded
 * (ProductsLoader). A failed connection reaches the screen as ERROR.
 */
class ProductsConnection(val manager: BillingManager, val productIds: List<String>) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only ProductsLoader's construction runs, on an IO thread; the object itself is not
            // kept.
            manager.scope.launch(Dispatchers.IO) { ProductsLoader(manager, productIds) }
        } else {
            manager.purchaseResults.onError(BillingState.ERROR)
        }
    }

    /**
     * A later disconnect is ignored: nothing reconnects and the screen is not told.
     */
    override fun onBillingServiceDisconnected() {}
}
