/*
 * Acknowledges, sequentially, PURCHASED, unacknowledged purchases that list any product from
 * productIds.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun PurchaseFilterAcknowledger(
    purchases: List<Purchase>,
    productIds: List<String>,
    manager: BillingManager,
) {
    purchases
        .filter { purchase ->
            purchase.products.any { productId ->
                productIds.contains(productId) &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    !purchase.isAcknowledged
            }
        }
        .forEach { purchase ->
            manager.acknowledgePurchase(purchase.purchaseToken)
        }
}
