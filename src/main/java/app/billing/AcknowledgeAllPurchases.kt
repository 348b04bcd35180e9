/*
 * Acknowledges, in order, each PURCHASED purchase not yet acknowledged; a thrown failure leaves
 * later ones unacknowledged.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun AcknowledgeAllPurchases(purchases: List<Purchase>, manager: BillingManager) {
    purchases.filter { purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            !purchase.isAcknowledged
    }.forEach {
        manager.acknowledgePurchase(it.purchaseToken)
    }
}
