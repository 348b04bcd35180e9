/*
 * Job that reports one stored purchase to the handler's consumeResults. q wraps the purchase in a
 * one-element array, passes that through r4.l_2.M to onItems and returns q4.t_2.a. l first builds
 * a fresh copy through a, keeping the handler and purchase but taking the new completion, then
 * runs q on that copy.
 */
package app.billing;

import J4.C_2;

import com.android.billingclient.api.Purchase;

public final class AcknowledgePurchaseJob extends w4.g implements D4.c_2 {
    public final Purchase purchase;
    public final BillingPurchaseHandler store;

    public AcknowledgePurchaseJob(BillingPurchaseHandler handler, Purchase purchase, u4.d_2 completion) {
        super(2, completion);
        this.store = handler;
        this.purchase = purchase;
    }

    @Override
    public u4.d_2 a(Object value, u4.d_2 completion) {
        return new AcknowledgePurchaseJob(this.store, this.purchase, completion);
    }

    @Override
    public Object l(Object scope, Object completion) {
        return ((AcknowledgePurchaseJob)this.a(((a6.v_2)scope), ((u4.d_2)completion))).q(q4.t_2.a);
    }

    @Override
    public Object q(Object value) {
        C_2.P(value);
        this.store.consumeResults.onItems(r4.l_2.M(new Purchase[]{this.purchase}));
        return q4.t_2.a;
    }
}
