package app.billing;

import E4.j;

import a6.E_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

/**
 * One class serves three listeners: kind 0, kind 1 and any other value each follow their own
 * branch.
 */
public final class PurchaseListener implements t1.k {
    public final int kind;
    public final BillingPurchaseHandler store;


    public PurchaseListener(BillingPurchaseHandler store1, int id) {
        this.kind = id;
        this.store = store1;
    }

    @Override
    public final void a(t1.d_2 billingResult, List purchases) {
        BillingPurchaseHandler store1;
        int statusCode;
        switch (this.kind) {
            case 0:
                j.e(billingResult, "result");
                j.e(purchases, "purchaseList");
                int responseCode = billingResult.a;
                store1 = this.store;
                // Only a result code of 0 walks the list; any other code reports ERROR once.
                if (responseCode == 0) {
                    Iterator iterator = purchases.iterator();
                    while (true) {
                        if (!iterator.hasNext()) break;
                        Purchase item = (Purchase)iterator.next();
                        int state = item.b();
                        // Purchases whose state value is not 1 are skipped, so an empty list does
                        // nothing.
                        if (1 == state) {
                            store1.handlePurchase(item);
                        }
                    }
                } else {
                    store1.purchaseResults.onError(BillingState.ERROR);
                }
                break;
            case 1:
                j.e(billingResult, "billingResult");
                j.e(purchases, "purchaseList");
                statusCode = billingResult.a;
                // Any other code returns with nothing reported.
                if (statusCode == 0) {
                    Iterator tokenIterator = purchases.iterator();
                    while (true) {
                        if (!tokenIterator.hasNext()) {
                            return;
                        }
                        String token = ((Purchase)tokenIterator.next()).c();
                        // A null token throws in the middle of the loop, after jobs for earlier
                        // purchases have already been launched.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        D3.y_2 tokenRef = new D3.y_2();
                        tokenRef.z = token;

                        // Each purchase gets its own PurchaseQuerier job on the store's scope.
                        a6.w_2.o(this.store.scope, null, 0, new PurchaseQuerier(this.store, tokenRef, null), 3);
                    }
                }
                return;

            default:
                j.e(billingResult, "billingResult");
                j.e(purchases, "purchaseList");
                int updateCode = billingResult.a;
                store1 = this.store;
                if (updateCode == 0) {
                    // Stays false for an empty list or when no purchase has state 1.
                    boolean anyPurchased = false;
                    if (!purchases.isEmpty()) {
                        Iterator purchaseIterator = purchases.iterator();
                        while (true) {
                            if (!purchaseIterator.hasNext()) {
                                break;
                            }
                            int purchaseState = ((Purchase)purchaseIterator.next()).b();
                            if (1 == purchaseState) {
                                anyPurchased = true;
                                break;
                            }
                        }
                    }

                    Context context = store1.context;
                    SharedPreferences prefs = context.getSharedPreferences("preference_key", 0);
                    j.d(prefs, "getSharedPreferences(...)");
                    // The flag is written before onDone so that a sink reading the preference sees
                    // the new value.
                    prefs.edit().putBoolean("preference_key_ad_remove_subs", anyPurchased).apply();
                    store1.productDetailsResults.onDone();
                    a6.w_2.o(store1.scope, E_2.b, 0, new AcknowledgeAllPurchases(purchases, store1, null), 2);
                }
                // This runs whatever the result code is.
                store1.billingClient.c();
                break;
        }

    }
}
