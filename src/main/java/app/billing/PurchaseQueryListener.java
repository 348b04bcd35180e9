/*
 * On response code 0 (OK), launches one coroutine on the IO dispatcher, chosen by kind: kind 0
 * runs PurchaseFilterAcknowledger and any other kind runs ConsumeFilteredPurchases. Each is given
 * the queried list, the list held from construction and the store. Other codes launch nothing and
 * report nothing.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    /**
     * Set once at construction; only 0 selects PurchaseFilterAcknowledger, and every other value
     * selects ConsumeFilteredPurchases.
     */
    public final int kind;
    public final List purchases;
    public final BillingManager store;


    public PurchaseQueryListener(BillingManager store1, List purchases1, int id) {
        this.kind = id;
        this.store = store1;
        this.purchases = purchases1;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 0:
                // Null arguments throw here, before the response code is read.
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "purchases");
                if (billingResult.getResponseCode() == 0) {
                    // launch returns at once, so this callback does not wait for the launched
                    // work.
                    BuildersKt.launch(this.store.getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> PurchaseFilterAcknowledgerKt.PurchaseFilterAcknowledger(list, this.purchases, this.store, c));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "purchases");
                if (billingResult.getResponseCode() == 0) {
                    BuildersKt.launch(this.store.getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> ConsumeFilteredPurchasesKt.ConsumeFilteredPurchases(list, this.purchases, this.store, c));
                }
                break;
        }

    }
}
