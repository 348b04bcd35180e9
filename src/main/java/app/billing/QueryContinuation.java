/*
 * Resumption object for BillingPurchaseHandler.consumePurchase. q keeps the incoming value in
 * result, sets bit 31 of flags (0 becomes Integer.MIN_VALUE) and calls consumePurchase with null
 * and this object.
 */
package app.billing;

public final class QueryContinuation extends w4.c_2 {
    public D3.y_2 tokenRef;
    public long delay;
    public int attempt;
    public int stage;
    public final BillingPurchaseHandler store;

    public Object result;
    public int flags;

    public QueryContinuation(BillingPurchaseHandler handler, w4.c_2 completion) {
        super(completion);
        this.store = handler;
    }

    @Override
    public final Object q(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return BillingPurchaseHandler.consumePurchase(this.store, null, this);
    }
}
