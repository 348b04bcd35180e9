package app.billing

import billingparams.QueryParams

suspend fun PurchaseRefresher(
    manager: BillingManager,
    currentAttempt: Int,
    maxRetries: Long,
    maxDelay: Int,
    queryParams: QueryParams,
) {
    // RefreshQuery is re-run through the manager's retryWithBackoff using these limits.
    manager.retryWithBackoff(currentAttempt, maxRetries, maxDelay) {
        RefreshQuery(manager, queryParams)
    }
}
