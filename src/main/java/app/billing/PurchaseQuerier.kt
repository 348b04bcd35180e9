/*
 * Acknowledges a purchase through the billing client's suspend extension and discards the returned
 * BillingResult.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams as QueryParams
import com.android.billingclient.api.acknowledgePurchase

suspend fun PurchaseQuerier(
    manager: BillingManager,
    queryParams: QueryParams,
) {
    manager.billingClient.acknowledgePurchase(queryParams)
}
