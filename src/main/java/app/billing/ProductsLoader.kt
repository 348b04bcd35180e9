/*
 * Loads product details for the given ids, then starts a purchase query for subscriptions or
 * in-app products depending on manager.isInApp, and finally hands the details to
 * productListResults on the main thread. A failed details load ends everything early, so neither
 * the purchase query nor the list delivery happens.
 */
package app.billing

import android.util.Log
import app.billing.PurchaseQueryListener as PurchasesResponseHandler
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductsLoader(manager: BillingManager, productIds: List<String>) {
    val products = try {
        manager.queryProductDetails(productIds)
    } catch (throwable: Throwable) {
        Log.e(manager.logTag, "Failed to load products", throwable)
        return
    }
    val billingClient = manager.billingClient
    Log.d(manager.logTag, "Products loaded")
    if (!manager.isInApp) {
        // Only starts the query; its outcome reaches the listener later, with no ordering against
        // the delivery below.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().apply {
                setProductType("subs")
            }.build(),
            PurchasesResponseHandler(
                manager,
                productIds,
                0,
            ),
        )
    } else {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().apply {
                setProductType("inapp")
            }.build(),
            PurchasesResponseHandler(
                manager,
                productIds,
                1,
            ),
        )
    }
    withContext(Dispatchers.Main) {
        SaveListJob(products, manager)
    }
}

// The compiled job's one-line body, under the name the code calls it by.
private fun SaveListJob(products: List<ProductDetails>?, manager: BillingManager) =
    manager.productListResults.onPurchases(products)
