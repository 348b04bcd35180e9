package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The sink each result goes to until a caller assigns its own: it ignores them all.
typealias DefaultBillingListener = NoOpListener

class BillingManager(
    @JvmField
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val isInApp: Boolean
) : PurchasesUpdatedListener {
    val logTag = "BillingClientWrapper"

    /**
     * These sinks receive results. Assign them before starting billing calls, or results go to the
     * defaults.
     */
    var productListResults: PurchaseListSink = DefaultBillingListener()
    @JvmField
    var productDetailsResults: VoidSink = DefaultBillingListener()
    @JvmField
    var purchaseResults: StateSink = DefaultBillingListener()
    var consumeResults: ArrayListSink = DefaultBillingListener()
    var productDetailsList: List<ProductDetails>? = null

    // Builds the billing client with this instance as the purchases-updated listener.
    // The Play billing service is stood in (stubs/): it answers unpaid.
    // Property initializers run in declaration order. The sinks above are therefore set before
    // this instance is handed out as the listener, so keep them declared first.
    val billingClient: BillingClient = PlayBillingStandIn(this)

    suspend fun acknowledgePurchase(purchaseToken: String?) {
        val tag: String = logTag
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().apply {
            setPurchaseToken(purchaseToken)
        }.build()
        val response =
            withContext(
                Dispatchers.IO,
            ) {
                PurchaseQueryRunner(
                    this@BillingManager,
                    acknowledgePurchaseParams,
                )
            }
        val result = response!!
        // Codes not listed in this when return silently, with no log and no exception.
        when (result.responseCode) {
            0 -> {
                Log.i(tag, "Acknowledgement was successful")
            }
            8 -> {
                Log.d(tag, "Acknowledgement failed with ITEM_NOT_OWNED")
                val queryParams = QueryPurchasesParams.newBuilder().apply {
                    // This queries "subs" whatever isInApp is.
                    setProductType("subs")
                }
                billingClient.queryPurchasesAsync(queryParams.build(), PurchaseListener(this, 1))
            }
            6, -1, 2 -> {
                Log.d(tag, "Acknowledgement failed, but can be retried -- Response Code: ${result.responseCode} -- Debug Message: ${result.debugMessage}")
                // The retry is launched rather than awaited, so this function returns before the
                // retry ends. A retry failure does not reach the caller.
                scope.launch(
                    block = {
                        PurchaseRefresher(
                            this@BillingManager,
                            3,
                            2000L,
                            2,
                            acknowledgePurchaseParams,
                        )
                    }
                )
            }
            3, 5, -2 -> {
                Log.e(tag, "Acknowledgement failed and cannot be retried -- Response Code: ${result.responseCode} -- Debug Message: ${result.debugMessage}")
                throw Exception("Failed to acknowledge the purchase!")
            }
        }
    }

    suspend fun consumePurchase(purchaseToken: String?): BillingResult? {
        val tag = logTag
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val consumeParams = ConsumeParams.newBuilder().apply {
            setPurchaseToken(purchaseToken)
        }.build()
        var result = withContext(
            Dispatchers.IO,
        ) {
            ProductDetailsRequester(this@BillingManager, consumeParams)
        } as BillingResult

        when (result.responseCode) {
            0 -> {
                Log.i(tag, "Consumption was successful")
            }
            6, -1, 2 -> {
                Log.d(tag, "Consumption failed, but can be retried -- Response Code: ${result.responseCode} -- Debug Message: ${result.debugMessage}")
                // Three attempts spaced 2000 ms, then 4000 ms. Only a final code of 0 lets the
                // function return, so a returned result always has code 0.
                result = retryWithBackoff(
                    3, 2000L, 2,
                    block = { ProductDetailsRequester(this, consumeParams) }
                ) as BillingResult
                if (result.responseCode != 0) {
                    Log.e(tag, "Consumption failed after retry -- Response Code: ${result.responseCode} -- Debug Message: ${result.debugMessage}")
                    throw Exception("Failed to consume the purchase!")
                }
            }
            3, 5, -2 -> {
                Log.e(tag, "Consumption failed and cannot be retried -- Response Code: ${result.responseCode} -- Debug Message: ${result.debugMessage}")
                throw Exception("Failed to consume the purchase!")
            }
            else -> {
                Log.e(tag, "Consumption failed -- Response Code: ${result.responseCode} -- Debug Message: ${result.debugMessage}")
                throw Exception("Failed to consume the purchase!")
            }
        }
        return result
    }

    suspend fun queryProductDetails(productIds: List<String?>): List<ProductDetails>? {
        val productList = ArrayList<QueryProductDetailsParams.Product>(productIds.size)
        for (productId in productIds) {
            val builderForProductList = QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId(requireNotNull(productId) { "Product id must be provided." })
                setProductType(if (isInApp) {
                    "inapp"
                } else {
                    "subs"
                })
            }
            productList.add(builderForProductList.build())
        }
        val paramsForProductList = QueryProductDetailsParams.newBuilder()
        // Empty productIds reaches this check and throws. A null id has already thrown while
        // building its entry.
        // Every entry takes its type from isInApp, so the set holds one type and the check
        // below passes.
        paramsForProductList.setProductList(productList)
        val response = withContext(Dispatchers.IO,
            block = {
                ProductListLoader(
                    this@BillingManager,
                    paramsForProductList,
                )
            },
        ) as ProductDetailsResult

        productDetailsList = response.productDetailsList
        return response.productDetailsList
    }

    // Tries to connect up to three times until the state listener reports a connection.
    fun connectWithRetries() {
        val isConnected = Ref.BooleanRef()
        var retryCount = 1
        do {
            try {
                // Exceptions are logged and the loop carries on. At most three calls are
                // made, stopping early once isConnected is set.
                billingClient.startConnection(object : BillingClientStateListener {
                    // Once connected, the owned subscriptions are read and the premium flag is
                    // written (PurchaseListener kind 2).
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            isConnected.element = true
                            billingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                                PurchaseListener(this@BillingManager, 2)
                            )
                        }
                    }

                    override fun onBillingServiceDisconnected() {}
                })
            } catch (e: Exception) {
                e.message?.let { Log.e(logTag, it) }
            }
            retryCount++
        } while (retryCount <= 3 && !isConnected.element)
    }

    // Runs the block after a growing delay until it succeeds; the last attempt is not guarded.
    suspend fun retryWithBackoff(
        retryCount: Int,
        initialDelay: Long,
        multiplier: Int,
        block: suspend () -> Any?
    ): Any? {
        // With retryCount 3, initialDelay 2000 and multiplier 2, a guarded call runs after 2000 ms
        // and, if it throws, another after 4000 ms. A final call then runs with no delay, and its
        // exception propagates. There are always at least two calls, even when retryCount is 1.
        var currentDelay = initialDelay
        var retry = 1
        do {
            runCatching {
                delay(currentDelay)
                block()
            }.onSuccess {
                Log.d(logTag, "Retry succeeded")
                return it
            }.onFailure { e ->
                Log.e(logTag, "Retry Failed -- Cause: ${e.cause} -- Message: ${e.message}")
                currentDelay *= multiplier.toLong()
            }
            retry++
        } while (retry < retryCount)
        return block()
    }

    fun handlePurchase(purchase: Purchase) {
        Log.d(logTag, "Purchase state: ${purchase.purchaseState}")
        // Only purchases whose state equals 1 (PURCHASED) proceed. Any other value is reported as ERROR.
        if (purchase.purchaseState != 1) {
            purchaseResults.onError(BillingState.ERROR)
            return
        }
        // A missing "acknowledged" field counts as acknowledged, so the purchase is reported as
        // ALREADY_PURCHASED and never processed.
        val isAcknowledged = purchase.isAcknowledged
        if (isAcknowledged) {
            purchaseResults.onError(BillingState.ALREADY_PURCHASED)
            return
        }
        // Processing runs on the IO dispatcher within scope, so it ends if that scope is
        // cancelled.
        scope.launch(Dispatchers.IO) { PurchaseProcessor(
            this@BillingManager,
            purchase,
        ) }
    }

    fun launchPurchaseFlow(activity: Activity, productId: String, offerToken: String?) {
        // This reads the list stored by queryProductDetails. If that has not run, or the id is
        // absent, the call returns without reporting anything.
        val productDetails = productDetailsList?.firstOrNull { it.productId == productId } ?: return
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(productDetails)
            // A caller-supplied token replaces the default taken from the one-time offer. An empty
            // string throws instead of falling back.
            offerToken?.let {
                setOfferToken(it)
            }
        }
        // Per the library, subscription details must end up with an offer token from one of the
        // two sources above.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)
        // Only a failed launch is reported here. The outcome of the purchase arrives later
        // through onPurchasesUpdated.
        if (responseCode.responseCode != 0) {
            purchaseResults.onError(BillingState.ERROR)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            0 -> {
                // A zero code with a null list is reported as ERROR. Each purchase reports
                // separately, so one update can produce several callbacks.
                purchases?.let { purchaseList ->
                    for (purchase in purchaseList) {
                        if (purchase.purchaseState == 1) {
                            handlePurchase(purchase)
                        } else {
                            purchaseResults.onError(BillingState.ERROR)
                        }
                    }
                } ?: purchaseResults.onError(BillingState.ERROR)
            }
            1 -> {
                purchaseResults.onError(BillingState.CANCELED)
            }
            7 -> {
                val queryParams = QueryPurchasesParams.newBuilder().apply {
                    setProductType(if (isInApp) "inapp" else "subs")
                }
                val params = queryParams.build()
                // Purchases of this manager's type are re-queried, with a different listener mode
                // from the one used after an acknowledge failure.
                billingClient.queryPurchasesAsync(params, PurchaseListener(this, 0))
            }
            else -> {
                purchaseResults.onError(BillingState.ERROR)
            }
        }
    }

}
