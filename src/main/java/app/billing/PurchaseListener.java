/*
 * Handles a purchase query result in one of three ways, picked by kind. Kind 0 passes each
 * purchased item to handlePurchase. Kind 1 launches one PurchaseQuerier coroutine per purchase,
 * with acknowledge params built from that purchase's token. Any other kind stores whether any item
 * is purchased, calls productDetailsResults.onDone and launches AcknowledgeAllPurchases on the IO
 * dispatcher. Only that last branch ends the billing connection.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Iterator;
import java.util.List;

public final class PurchaseListener implements PurchasesResponseListener {
    /**
     * Set once at construction: 0, 1 or any other value selects one of the three branches below.
     */
    public final int kind;
    public final BillingManager store;


    public PurchaseListener(BillingManager store1, int id) {
        this.kind = id;
        this.store = store1;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        BillingManager store1;
        int statusCode;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "result");
                Intrinsics.checkNotNullParameter(purchases, "purchaseList");
                int responseCode = billingResult.getResponseCode();
                store1 = this.store;
                // Code 0 is BillingResponseCode.OK; any other code skips the list and reports
                // ERROR to purchaseResults.
                if (responseCode == 0) {
                    Iterator iterator = purchases.iterator();
                    while (true) {
                        if (!iterator.hasNext()) break;
                        Purchase item = (Purchase)iterator.next();
                        int state = item.getPurchaseState();
                        // State 1 is PurchaseState.PURCHASED, so pending and other states are
                        // skipped without any report.
                        if (1 == state) {
                            store1.handlePurchase(item);
                        }
                    }
                } else {
                    store1.purchaseResults.onError(BillingState.ERROR);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(purchases, "purchaseList");
                statusCode = billingResult.getResponseCode();
                // A non-OK code returns without reporting anything or launching any work.
                if (statusCode == 0) {
                    Iterator tokenIterator = purchases.iterator();
                    while (true) {
                        if (!tokenIterator.hasNext()) {
                            return;
                        }
                        String token = ((Purchase)tokenIterator.next()).getPurchaseToken();
                        // A null token throws IllegalArgumentException and ends the loop, so later
                        // purchases get no coroutine. Coroutines already launched for earlier
                        // purchases are not cancelled here.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams tokenRef = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();

                        // Params are built for every purchase, whatever its state.
                        // EmptyCoroutineContext adds nothing, so the coroutine uses the store
                        // scope's own context, and launch returns at once.
                        BuildersKt.launch(this.store.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> PurchaseQuerierKt.PurchaseQuerier(this.store, tokenRef, c));
                    }
                }
                return;

            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(purchases, "purchaseList");
                int updateCode = billingResult.getResponseCode();
                store1 = this.store;
                if (updateCode == 0) {
                    // Becomes true once any purchase has state 1, and the scan then stops; an
                    // empty list keeps it false. Example: states [2, 1] give true on the second
                    // item.
                    boolean anyPurchased = false;
                    if (!purchases.isEmpty()) {
                        Iterator purchaseIterator = purchases.iterator();
                        while (true) {
                            if (!purchaseIterator.hasNext()) {
                                break;
                            }
                            int purchaseState = ((Purchase)purchaseIterator.next()).getPurchaseState();
                            if (1 == purchaseState) {
                                anyPurchased = true;
                                break;
                            }
                        }
                    }

                    Context context = store1.context;
                    // Mode 0 is MODE_PRIVATE. The flag is rewritten on every OK result, so a list
                    // with no purchased item resets it to false, and apply() writes to disk
                    // asynchronously.
                    SharedPreferences prefs = context.getSharedPreferences("preference_key", 0);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                    prefs.edit().putBoolean("preference_key_ad_remove_subs", anyPurchased).apply();
                    store1.productDetailsResults.onDone();
                    BuildersKt.launch(store1.getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> AcknowledgeAllPurchasesKt.AcknowledgeAllPurchases(purchases, store1, c));
                }
                // Runs for both OK and failed codes, right after launch returns, without waiting
                // for AcknowledgeAllPurchases.
                store1.getBillingClient().endConnection();
                break;
        }

    }
}
