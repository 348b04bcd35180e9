/*
 * Job bound to one list and one handler. q forwards the list as it is and returns q4.t_2.a. l
 * first copies the job through a with the new completion, then runs q on the copy.
 */
package app.billing;

import J4.C_2;

import java.util.List;

/**
 * Job that hands the purchase list it was built with to productListResults.
 */
public final class SaveListJob extends w4.g implements D4.c_2 {
    public final BillingPurchaseHandler store;
    public final List purchases;

    public SaveListJob(List purchases, BillingPurchaseHandler handler, u4.d_2 completion) {
        super(2, completion);
        this.store = handler;
        this.purchases = purchases;
    }

    @Override
    public u4.d_2 a(Object value, u4.d_2 completion) {
        // The value argument is ignored, so every copy holds the same list and handler.
        BillingPurchaseHandler handler = this.store;
        return new SaveListJob(this.purchases, handler, completion);
    }

    @Override
    public Object l(Object scope, Object completion) {
        return ((SaveListJob)this.a(((a6.v_2)scope), ((u4.d_2)completion))).q(q4.t_2.a);
    }

    @Override
    public Object q(Object value) {
        C_2.P(value);
        this.store.productListResults.onPurchases(this.purchases);
        return q4.t_2.a;
    }
}
