/*
 * Acknowledges a purchase and returns the BillingResult, which RefreshQuery checks for an OK
 * response code.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams as QueryParams
import com.android.billingclient.api.acknowledgePurchase

suspend fun PurchaseQueryRunner(manager: BillingManager, queryParams: QueryParams) =
    manager.billingClient.acknowledgePurchase(queryParams)
