package app.billing

import billingapi.Result
import billingparams.QueryParams
import app.fragments.Ref
import kotlinx.coroutines.CompletableDeferred

suspend fun ProductDetailsRequester(
    manager: BillingManager,
    requestParams: QueryParams,
): Any? {
    val billingClient = manager.billingClient
    // The callback completes the deferred with the client's result.
    val deferred = CompletableDeferred<Result>()
    // The deferred goes into the ref before queryAsync, so the callback can complete it.
    val ref = Ref()
    ref.value = deferred
    billingClient.queryAsync(requestParams, ref)
    return deferred.await().value
}
