/*
 * Immutable record of a failed purchase carrying an error code and an error message, both
 * optional, with value equality over the two.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFailed implements AnalyticsEvent {
    public final String errorCode;
    public final String errorMessage;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public PurchaseFailed(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseFailed)) {
            return false;
        }
        PurchaseFailed purchaseFailed = (PurchaseFailed) other;
        return Intrinsics.areEqual(this.errorCode, purchaseFailed.errorCode) && Intrinsics.areEqual(this.errorMessage, purchaseFailed.errorMessage);
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0. For example, a null errorCode with a message hashes to
        // just the message's hash, while two instances with the same code but different messages
        // usually hash differently.
        return ((this.errorCode == null ? 0 : this.errorCode.hashCode()) * 31) + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    @Override
    public final String toString() {
        return "PurchaseFailed(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ')';
    }
}
