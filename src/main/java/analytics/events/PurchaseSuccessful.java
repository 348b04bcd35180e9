/*
 * Immutable record of a successful purchase that stores only an optional transaction id. toString
 * also reports a fixed amount, currency and payment method that have no fields, so they never vary
 * between instances. Equality compares the transaction id alone.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccessful implements AnalyticsEvent {
    public final String transactionId;

    /**
     * The id is stored unchecked.
     */
    public PurchaseSuccessful(String transactionId) {
        this.transactionId = transactionId;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseSuccessful) {
                PurchaseSuccessful purchaseSuccessful = (PurchaseSuccessful) other;
                if (Intrinsics.areEqual(this.transactionId, purchaseSuccessful.transactionId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null transaction id hashes to the offset alone, since the first term becomes 0.
        String str = this.transactionId;
        // The offset folds in the hashes of the fixed amount, currency and payment method.
        return (str == null ? 0 : str.hashCode()) * 29791 - 334831238;
    }

    @Override
    public final String toString() {
        return "PurchaseSuccessful(transactionId=" + this.transactionId + ", amount=null, currency=null, paymentMethod=google_play)";
    }
}
