/*
 * Repeats an acknowledgement through manager.retryWithBackoff, passing the attempt count, retry
 * limit and delay bound straight through unchanged.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams as QueryParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

suspend fun PurchaseRefresher(
    manager: BillingManager,
    currentAttempt: Int,
    maxRetries: Long,
    maxDelay: Int,
    queryParams: QueryParams,
) {
    manager.retryWithBackoff(currentAttempt, maxRetries, maxDelay) {
        RefreshQuery(manager, queryParams)
    }
}

// Acknowledges once more. A failed acknowledgement throws, which is what makes
// retryWithBackoff try again.
suspend fun RefreshQuery(manager: BillingManager, queryParams: QueryParams): BillingResult {
    val result = PurchaseQueryRunner(manager, queryParams)
    // Any code other than OK counts as failure, and the thrown message carries both the response
    // code and debug message.
    if (result.responseCode != BillingResponseCode.OK) {
        throw Exception("Acknowledgement failed -- Response Code: ${result.responseCode} -- Debug Message: ${result.debugMessage}")
    }
    return result
}
