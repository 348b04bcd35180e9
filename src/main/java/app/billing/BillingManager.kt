package app.billing

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import app.datastore.SuspendAction
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.play_billing.B_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingManager(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val isInApp: Boolean
) {
    val logTag = "BillingClientWrapper"

    /**
     * These sinks receive results. Assign them before starting billing calls, or results go to the
     * defaults.
     */
    var acknowledgeResults: PurchaseListSink = DefaultBillingListener()
    var productDetailsResults: VoidSink = DefaultBillingListener()
    var purchaseResults: StateSink = DefaultBillingListener()
    var consumeResults: ArrayListSink = DefaultBillingListener()
    var productDetailsList: ArrayList<t1.i_2>? = null

    // Builds the billing client with this instance as the purchases-updated listener.
    val billingClient: t1.a_2 = run {
        val builder = c0.f_2(context)
        // Property initializers run in declaration order. The sinks above are therefore set before
        // this instance is handed out as the listener, so keep them declared first.
        builder.c = this
        builder.a = e0.b_2()
        requireNotNull(builder.c) { "Please provide a valid listener for purchases updates." }
        requireNotNull(builder.a) { "Pending purchases for one-time products must be supported." }
        val pendingPurchasesParams = builder.a as e0.b_2
        if (builder.c != null) {
            val listener = builder.c as BillingManager
            if (builder.a()) {
                t1.s_2(pendingPurchasesParams, context, listener)
            } else {
                t1.a_2(pendingPurchasesParams, context, listener)
            }
        } else if (builder.a()) {
            t1.s_2(pendingPurchasesParams, context)
        } else {
            t1.a_2(pendingPurchasesParams, context)
        }
    }

    suspend fun acknowledgePurchase(purchaseToken: String?) {
        val tag: String = logTag
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val acknowledgePurchaseParams = D3.y_2().apply {
            z = purchaseToken
        }
        val response =
            withContext(
                Dispatchers.IO,
                PurchaseQueryRunner(
                    this,
                    acknowledgePurchaseParams,
                    null
                ),
            ) as t1.d_2?
        val result = response!!
        // Codes not listed in this when return silently, with no log and no exception.
        when (result.a) {
            0 -> {
                Log.i(tag, "Acknowledgement was successful")
            }
            8 -> {
                Log.d(tag, "Acknowledgement failed with ITEM_NOT_OWNED")
                val queryParams = D3.y_2().apply {
                    // This queries "subs" whatever isInApp is.
                    z = "subs"
                }
                billingClient.g(queryParams.c(), PurchaseListener(this, 1))
            }
            6, -1, 2 -> {
                Log.d(tag, "Acknowledgement failed, but can be retried -- Response Code: ${result.a} -- Debug Message: ${result.b}")
                // The retry is launched rather than awaited, so this function returns before the
                // retry ends. A retry failure does not reach the caller.
                scope.launch(
                    block = PurchaseRefresher(
                        this,
                        3,
                        2000L,
                        2,
                        acknowledgePurchaseParams,
                        null
                    )
                )
            }
            3, 5, -2 -> {
                Log.e(tag, "Acknowledgement failed and cannot be retried -- Response Code: ${result.a} -- Debug Message: ${result.b}")
                throw Exception("Failed to acknowledge the purchase!")
            }
        }
    }

    suspend fun consumePurchase(purchaseToken: String?): t1.d_2? {
        val tag = logTag
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val consumeParams = D3.y_2().apply {
            z = purchaseToken
        }
        var result = withContext(
            Dispatchers.IO,
            ProductDetailsRequester(this, consumeParams, null),
        ) as t1.d_2?

        when (result!!.a) {
            0 -> {
                Log.i(tag, "Consumption was successful")
            }
            6, -1, 2 -> {
                Log.d(tag, "Consumption failed, but can be retried -- Response Code: ${result.a} -- Debug Message: ${result.b}")
                // Three attempts spaced 2000 ms, then 4000 ms. Only a final code of 0 lets the
                // function return, so a returned result always has code 0.
                result = retryWithBackoff(
                    3, 2000L, 2,
                    SuspendAction(this, consumeParams, null, 2)
                ) as t1.d_2?
                if (result!!.a != 0) {
                    Log.e(tag, "Consumption failed after retry -- Response Code: ${result.a} -- Debug Message: ${result.b}")
                    throw Exception("Failed to consume the purchase!")
                }
            }
            3, 5, -2 -> {
                Log.e(tag, "Consumption failed and cannot be retried -- Response Code: ${result.a} -- Debug Message: ${result.b}")
                throw Exception("Failed to consume the purchase!")
            }
            else -> {
                Log.e(tag, "Consumption failed -- Response Code: ${result.a} -- Debug Message: ${result.b}")
                throw Exception("Failed to consume the purchase!")
            }
        }
        return result
    }

    suspend fun queryProductDetails(productIds: List<String?>): ArrayList<t1.i_2>? {
        val productList = ArrayList<t1.l_2>(productIds.size)
        for (productId in productIds) {
            val builderForProductList = A3.e_2(2).apply {
                b = productId
                c = if (isInApp) {
                    "inapp"
                } else {
                    "subs"
                }
                if ("first_party" == c) {
                    throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                }
                if (b == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                if (c == null) {
                    throw IllegalArgumentException("Product type must be provided.")
                }
            }
            productList.add(t1.l_2(builderForProductList))
        }
        val paramsForProductList = b7.i_2(15)
        // Empty productIds reaches this check and throws. A null id has already thrown while
        // building its entry.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productType = HashSet<String>()
        for (product in productList) {
            // Every entry takes its type from isInApp, so the set holds one type and the check
            // below passes.
            if ("play_pass_subs" != product.b) {
                productType.add(product.b)
            }
        }
        if (productType.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsForProductList.A = B_2.r(productList)
        val response = withContext(Dispatchers.IO,
            ProductListLoader(
                this,
                paramsForProductList,
                null
            ),
        ) as t1.j?

        productDetailsList = response!!.b
        return response.b
    }

    // Tries to connect up to three times until the state listener reports a connection.
    fun connectWithRetries() {
        val isConnected = Ref.BooleanRef()
        var retryCount = 1
        do {
            try {
                // Exceptions from h are logged and the loop carries on. At most three calls are
                // made, stopping early once isConnected is set.
                billingClient.h(b1.l_2(this, isConnected, 21, false))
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
        Log.d(logTag, "Purchase state: ${purchase.b()}")
        // Only purchases whose b() equals 1 proceed. Any other value is reported as ERROR.
        if (purchase.b() != 1) {
            purchaseResults.onError(BillingState.ERROR)
            return
        }
        // A missing "acknowledged" field counts as acknowledged, so the purchase is reported as
        // ALREADY_PURCHASED and never processed.
        val isAcknowledged = purchase.c.optBoolean("acknowledged", true)
        if (isAcknowledged) {
            purchaseResults.onError(BillingState.ALREADY_PURCHASED)
            return
        }
        // Processing runs on the IO dispatcher within scope, so it ends if that scope is
        // cancelled.
        scope.launch(Dispatchers.IO, block = PurchaseProcessor(
            this,
            purchase,
            null
        ))
    }

    fun launchPurchaseFlow(activity: i.g, productId: String, offerToken: String?) {
        // This reads the list stored by queryProductDetails. If that has not run, or the id is
        // absent, the call returns without reporting anything.
        val productDetails = productDetailsList?.firstOrNull { it.c == productId } ?: return
        val productDetailsParams = b1.s_2().apply {
            z = productDetails
            if (productDetails.a() != null) {
                productDetails.a().c?.let {
                    this@apply.A = it
                }
            }
            // A caller-supplied token replaces the default taken from productDetails.a(). An empty
            // string throws instead of falling back.
            offerToken?.let {
                if (TextUtils.isEmpty(it)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                this@apply.A = it
            }
        }
        // Per the message, subscription details must end up with an offer token from one of the
        // two sources above.
        if (productDetails.i != null && productDetailsParams.A == null) {
            throw NullPointerException(
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }
        val productDetailsParamsList = D1_2.m(
            t1.c_2(productDetailsParams)
        )
        val productDetailsParamsList1 =
            ArrayList(productDetailsParamsList)
        val isProductImmutable = productDetailsParamsList1.isEmpty()
        if (isProductImmutable) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        productDetailsParamsList1.forEach(t1.u_2())
        val billingFlowParamsBuilder: C0.k? = C0.k(0)
        val hasPackageName: Boolean =
            !isProductImmutable && !productDetailsParamsList1[0].a.b.optString("packageName")
                .isEmpty()
        billingFlowParamsBuilder?.z = hasPackageName
        val mOldSkuPurchaseToken: String? = null
        val mOldSkuPurchaseId: String? = null
        val internalTransaction: String? = null
        val isSubscriptionUpdate: Int =
            if (TextUtils.isEmpty(mOldSkuPurchaseToken) && TextUtils.isEmpty(mOldSkuPurchaseId)) 0 else 1
        val isExternalTransactionIdEmpty: Boolean = TextUtils.isEmpty(internalTransaction)
        if (isSubscriptionUpdate != 0 && !isExternalTransactionIdEmpty) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        } else {
            billingFlowParamsBuilder?.A = d0.c_2(8)
            billingFlowParamsBuilder?.C = ArrayList<Any>()
            billingFlowParamsBuilder?.B = B_2.r(productDetailsParamsList1)
            val responseCode = billingClient.e(activity, billingFlowParamsBuilder)
            // Only a failed launch is reported here. The outcome of the purchase arrives later
            // through onPurchasesUpdated.
            if (responseCode.a != 0) {
                purchaseResults.onError(BillingState.ERROR)
            }
        }
    }

    fun onPurchasesUpdated(billingResult: t1.d_2, purchases: MutableList<Purchase>?) {
        when (billingResult.a) {
            0 -> {
                // A zero code with a null list is reported as ERROR. Each purchase reports
                // separately, so one update can produce several callbacks.
                purchases?.let { purchaseList ->
                    for (purchase in purchaseList) {
                        if (purchase.b() == 1) {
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
                val queryParams = D3.y_2().apply {
                    z = if (isInApp) "inapp" else "subs"
                }
                val params = queryParams.c()
                // Purchases of this manager's type are re-queried, with a different listener mode
                // from the one used after an acknowledge failure.
                billingClient.g(params, PurchaseListener(this, 0))
            }
            else -> {
                purchaseResults.onError(BillingState.ERROR)
            }
        }
    }

}
