package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams

suspend fun PurchaseRefresher(
    manager: BillingManager,
    currentAttempt: Int,
    maxRetries: Long,
    maxDelay: Int,
    queryParams: AcknowledgePurchaseParams,
) {
    // The acknowledge query is re-run through the manager's retryWithBackoff using these limits.
    manager.retryWithBackoff(currentAttempt, maxRetries, maxDelay) {
        PurchaseQueryRunner(manager, queryParams)
    }
}
