package app.billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun ProductListLoader(
    manager: BillingManager,
    paramsBuilder: QueryProductDetailsParams.Builder,
): Any? {
    val billingClient = manager.billingClient
    // Suspends until the client's listener hands back the query result.
    return billingClient.queryProductDetails(paramsBuilder.build())
}
