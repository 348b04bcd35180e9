package app.billing

import billingcalls.BillingCalls
import billingparams.QueryParams

/**
 * Same query as PurchaseQuerier, but its result is returned to the caller.
 */
suspend fun PurchaseQueryRunner(manager: BillingManager, queryParams: QueryParams) =
    BillingCalls.query(manager.billingClient, queryParams)
