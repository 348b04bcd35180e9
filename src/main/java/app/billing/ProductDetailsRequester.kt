package app.billing

import com.android.billingclient.api.ConsumeParams as QueryParams
import com.android.billingclient.api.consumePurchase

suspend fun ProductDetailsRequester(
    manager: BillingManager,
    requestParams: QueryParams,
): Any? {
    val billingClient = manager.billingClient
    // Suspends until the client's callback hands back the consume result.
    return billingClient.consumePurchase(requestParams).billingResult
}
