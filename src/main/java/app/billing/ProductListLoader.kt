package app.billing

import app.settings2.ActionListener
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.CompletableDeferred
import productrequests.ProductListRequest

suspend fun ProductListLoader(
    manager: BillingManager,
    req: ActionListener,
): Any? {
    val billingClient = manager.billingClient
    // A null target fails fast, before any request is built or sent.
    if (req.target as B_2? == null) {
        throw IllegalArgumentException("Product list must be set to a non empty list.")
    }
    val request = ProductListRequest(req)
    // The listener completes the deferred with the query result.
    val deferred = CompletableDeferred<Any?>()
    // Stored before the query starts so the listener can complete the deferred.
    val listener = ActionListener(14)
    listener.target = deferred
    billingClient.queryProductDetailsAsync(request, listener)
    return deferred.await()
}
