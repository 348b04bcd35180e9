package app.billing

import billingcalls.BillingCalls
import billingparams.QueryParams

/**
 * Runs the query only for its effect; the result is discarded.
 */
suspend fun PurchaseQuerier(
    manager: BillingManager,
    queryParams: QueryParams,
) {
    BillingCalls.query(manager.billingClient, queryParams)
}
