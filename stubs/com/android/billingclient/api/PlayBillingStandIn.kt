/*
 * Stand-in for the Google Play billing service (the Play Store app behind BillingClient), which no
 * registry serves and which is absent under Robolectric. It answers unpaid: it connects, lists the
 * products it holds with their prices, owns nothing, and no purchase succeeds (the flow ends as
 * cancelled by the user). Only a test's own call says otherwise: purchases a test puts in `owned`
 * are owned and are what a purchase flow returns.
 * It sits in the library's package because ProductDetails is only built from its JSON there.
 */
package com.android.billingclient.api

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode

class PlayBillingStandIn(private val listener: PurchasesUpdatedListener) : BillingClient() {

    companion object {
        /** Purchases the stand-in reports as owned; empty unless a test adds some. */
        @JvmField
        val owned = mutableListOf<Purchase>()

        private fun inApp(id: String, micros: Long, price: String) =
            """{"productId":"$id","type":"inapp","title":"$id","name":"$id","description":"$id",
               "oneTimePurchaseOfferDetails":{"priceAmountMicros":$micros,"priceCurrencyCode":"USD",
               "formattedPrice":"$price"}}"""

        /** The products held, with their prices: the six gifts and the premium subscription. */
        private val products = listOf(
            inApp("red", 990000, "$0.99"),
            inApp("green", 1990000, "$1.99"),
            inApp("blue", 2990000, "$2.99"),
            inApp("purple", 4990000, "$4.99"),
            inApp("yellow", 9990000, "$9.99"),
            inApp("colorful", 19990000, "$19.99"),
            """{"productId":"premium","type":"subs","title":"premium","name":"premium","description":"premium",
               "subscriptionOfferDetails":[{"basePlanId":"monthly","offerIdToken":"premium-monthly",
               "offerTags":[],"pricingPhases":[{"priceAmountMicros":1990000,"priceCurrencyCode":"USD",
               "formattedPrice":"$1.99","billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}""",
        ).map { ProductDetails(it) }

        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    }

    private var connected = false

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        // Setup finishes before startConnection returns; the real client reports it later, on the
        // main thread.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady() = connected

    override fun getConnectionState() =
        if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    // zza()/zzb() are how the library hands the service each requested product's id and type.
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val asked = (params.zza() as List<*>).map { it as QueryProductDetailsParams.Product; it.zza() to it.zzb() }
        listener.onProductDetailsResponse(
            result(BillingResponseCode.OK),
            products.filter { (it.productId to it.productType) in asked },
        )
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // Returns every owned purchase, whatever product type params asks for; the real query
        // returns only purchases of that type.
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned.toList())
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val code = if (owned.isEmpty()) BillingResponseCode.USER_CANCELED else BillingResponseCode.OK
        // Purchases are reported before launchBillingFlow returns, whatever product params names;
        // the real client opens the Play purchase screen and reports afterwards.
        listener.onPurchasesUpdated(result(code), owned.toList())
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        // owned is left unchanged, so a consumed purchase is still reported as owned, unlike in
        // the real client.
        listener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken)
    }

    // Calls the app never makes.
    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unused()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unused()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unused()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unused()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unused()
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unused()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unused()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unused()
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = unused()
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = unused()

    /**
     * The real client answers these calls rather than throwing.
     */
    private fun unused(): Nothing = throw UnsupportedOperationException("not stood in")
}
