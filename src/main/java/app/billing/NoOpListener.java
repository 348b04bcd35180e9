/*
 * Implements all four sink interfaces with empty bodies. The single shared INSTANCE can therefore
 * be passed as any of them, and it drops every event it receives.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

public final class NoOpListener implements PurchaseListSink, StateSink, ArrayListSink, VoidSink {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override  // app.billing.ArrayListSink
    public void onItems(ArrayList list) {
    }

    @Override  // app.billing.VoidSink
    public void onDone() {
    }

    @Override  // app.billing.StateSink
    public void onError(BillingState state) {
    }

    @Override  // app.billing.PurchaseListSink
    public void onPurchases(List list) {
    }
}
