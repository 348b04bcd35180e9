/*
 * Resumes BillingPurchaseHandler.queryProductDetails. q saves the value in result, sets bit 31 of
 * flags, then calls queryProductDetails with null and this object.
 */
package app.billing;

public final class RefreshContinuation extends w4.c_2 {
    public final BillingPurchaseHandler store;

    public Object result;
    public int flags;

    public RefreshContinuation(BillingPurchaseHandler handler, w4.c_2 completion) {
        super(completion);
        this.store = handler;
    }

    @Override
    public final Object q(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return BillingPurchaseHandler.queryProductDetails(this.store, null, this);
    }
}
