/*
 * Callback that receives one BillingState value through onError.
 */
package app.billing;

public interface StateSink {
    void onError(BillingState state);
}
