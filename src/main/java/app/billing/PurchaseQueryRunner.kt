package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase

/**
 * Same query as PurchaseQuerier, but its result is returned to the caller.
 */
suspend fun PurchaseQueryRunner(manager: BillingManager, queryParams: AcknowledgePurchaseParams) =
    manager.billingClient.acknowledgePurchase(queryParams)
