/*
 * Consumes, one at a time, each purchase listing at least one product from productIds, regardless
 * of its purchase state or acknowledgement.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun ConsumeFilteredPurchases(
    purchases: List<Purchase>,
    productIds: List<String>,
    manager: BillingManager,
) {
    purchases
        .filter { purchase ->
            purchase.products.any { productId ->
                productIds.contains(productId)
            }
        }
        .forEach { purchase ->
            manager.consumePurchase(purchase.purchaseToken)
        }
}
