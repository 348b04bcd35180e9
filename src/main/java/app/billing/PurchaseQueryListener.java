package app.billing;

import E4.j;

import a6.E_2;

import java.util.List;

/**
 * Kind 0 starts the acknowledge filter job; any other kind starts the consume filter job.
 */
public final class PurchaseQueryListener implements t1.k {
    public final int kind;
    public final List purchases;
    public final BillingPurchaseHandler store;


    public PurchaseQueryListener(BillingPurchaseHandler store1, List purchases1, int id) {
        this.kind = id;
        this.store = store1;
        this.purchases = purchases1;
    }

    @Override
    public final void a(t1.d_2 billingResult, List list) {
        switch (this.kind) {
            case 0:
                j.e(billingResult, "billingResult");
                j.e(list, "purchases");
                if (billingResult.a == 0) {
                    // Both jobs get the fresh list from the callback and the list stored at
                    // construction; a nonzero code drops the callback silently.
                    a6.w_2.o(this.store.scope, E_2.b, 0, new PurchaseFilterAcknowledger(list, this.purchases, this.store, null), 2);
                }
                break;
            default:
                j.e(billingResult, "billingResult");
                j.e(list, "purchases");
                if (billingResult.a == 0) {
                    a6.w_2.o(this.store.scope, E_2.b, 0, new ConsumeFilteredPurchases(list, this.purchases, this.store, null), 2);
                }
                break;
        }

    }
}
