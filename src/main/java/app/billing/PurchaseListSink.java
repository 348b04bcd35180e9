/*
 * Callback that receives a list of purchases as an untyped List.
 */
package app.billing;

import java.util.List;

public interface PurchaseListSink {
    void onPurchases(List purchases);
}
