/*
 * Resumes the instance method retryWithBackoff on the held handler. q saves the value in result,
 * sets bit 31 of flags (0 becomes Integer.MIN_VALUE) and calls retryWithBackoff with zeros, null
 * and this object.
 */
package app.billing;

public final class RetryContinuation extends w4.c_2 {
    public int stage;
    public long delay;
    public int attempt;
    public int maxAttempts;
    public int index;
    public D4.b_2 backoff;
    public E4.s_2 state;
    public final BillingPurchaseHandler store;
    public Object result;
    public int flags;

    public RetryContinuation(BillingPurchaseHandler handler, w4.c_2 completion) {
        super(completion);
        this.store = handler;
    }

    @Override
    public final Object q(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return this.store.retryWithBackoff(0, 0L, 0, null, this);
    }
}
