package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase

suspend fun ProductDetailsRequester(
    manager: BillingManager,
    requestParams: ConsumeParams,
): BillingResult {
    val billingClient = manager.billingClient
    // Suspends until the client's callback hands back the consume result.
    return billingClient.consumePurchase(requestParams).billingResult
}
