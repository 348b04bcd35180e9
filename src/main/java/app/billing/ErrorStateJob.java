/*
 * Job that, when run, reports BillingState.ERROR to the handler's purchaseResults and returns
 * q4.t_2.a. l makes a fresh copy through a with the new completion, sharing the same handler, then
 * runs q on that copy.
 */
package app.billing;

import J4.C_2;

public final class ErrorStateJob extends w4.g implements D4.c_2 {
    public final BillingPurchaseHandler store;

    public ErrorStateJob(BillingPurchaseHandler handler, u4.d_2 completion) {
        super(2, completion);
        this.store = handler;
    }

    @Override
    public u4.d_2 a(Object value, u4.d_2 completion) {
        return new ErrorStateJob(this.store, completion);
    }

    @Override
    public Object l(Object scope, Object completion) {
        return ((ErrorStateJob)this.a(((a6.v_2)scope), ((u4.d_2)completion))).q(q4.t_2.a);
    }

    @Override
    public Object q(Object value) {
        C_2.P(value);
        this.store.purchaseResults.onError(BillingState.ERROR);
        return q4.t_2.a;
    }
}
