/*
 * Handles a tap on a gift row. It shows the fragment's progress bar, launches a purchase of the
 * tapped product's id through the fragment's billing client, and then sends a purchase start event
 * and a purchase intent event. The fragment is reached through the adapter's listener target, so
 * the listener and the fragment's binding and adapter must all be set, or the click ends in an
 * exception. The product id for the purchase comes from the bound item. The event values come from
 * the item found again at the stored position in the fragment adapter's current list.
 */
package app.gift;

import B0.M;

import E4.j;

import analytics.events.AnalyticsTracker;
import analytics.events.GiftPurchaseIntentEvent;
import analytics.events.GiftPurchaseStartEvent;

import android.view.View;
import android.widget.ProgressBar;

import app.settings.ActionListener;

import databinding.GiftBinding;

import java.util.List;

import r4.k;

import solsario.domain_billing_inapp.GiftFragment;

import t1.f_2;
import t1.i_2;

public final class GiftClickListener implements View.OnClickListener {
    public final GiftAdapter adapter;
    public final int position;
    public final i_2 item;

    public GiftClickListener(GiftAdapter adapter, int position, i_2 item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionListener actionListener = this.adapter.listener;
        if (actionListener == null) {
            j.k("listener");
            throw null;
        }
        j.b(view);
        String productId = this.item.c;
        j.d(productId, "getProductId(...)");
        // The listener's target must be a GiftFragment, or this cast fails.
        final GiftFragment giftFragment = (GiftFragment) actionListener.target;
        GiftBinding giftBinding = giftFragment.binding;
        if (giftBinding != null) {
            ((ProgressBar) giftBinding.progressBar).setVisibility(0);

        } else {
            j.k("binding");
            throw null;
        }
        // The purchase uses the bound item's id, taken before productId may be replaced by a title
        // for the events.
        giftFragment.getBillingClient().launchPurchase(giftFragment.L(), productId, null);
        GiftBinding giftBinding2 = giftFragment.binding;
        // The binding is checked again after the launch, and the progress bar is shown a second
        // time.
        if (giftBinding2 != null) {
            ((ProgressBar) giftBinding2.progressBar).setVisibility(0);
            M listAdapter = giftFragment.adapter;
            if (listAdapter == null) {
                j.k("giftAdapter");
                throw null;
            }
            List<i_2> currentList = listAdapter.c.f;
            j.d(currentList, "getCurrentList(...)");
            // This may differ from the bound item if the list changed after binding. A null result
            // keeps the id and leaves the price and details empty.
            i_2 item = (i_2) k.g0(this.position, currentList);
            AnalyticsHolder analytics = giftFragment.getAnalytics();
            // The event carries the product's title when it has one, else its id
            if (item != null) {
                String title = item.e;
                if (title != null) {
                    productId = title;
                }
            }
            String giftDetails2 = "";
            f_2 giftDetails;
            String price;
            // The price becomes an empty string if any link is missing: no item, no details, or no
            // price value.
            if (item == null || (giftDetails = item.a()) == null || (price = giftDetails.a) == null) {
                price = "";
            }
            // The details' second value falls back to an empty string in the same way.
            if (item != null) {
                f_2 details2 = item.a();
                if (details2 != null) {
                    String detail = details2.b;
                    if (detail != null) {
                        giftDetails2 = detail;
                    }
                }
            }
            analytics.getClass();
            AnalyticsTracker analytics2 = analytics.analytics;
            // Both events carry the same three values. For example, an item with id "red", no
            // title and no details yields ("red", "", "").
            analytics2.trackEvent(new GiftPurchaseStartEvent(productId, price, giftDetails2));
            analytics2.trackEvent(new GiftPurchaseIntentEvent(productId, price, giftDetails2));
        } else {
            j.k("binding");
            throw null;
        }
    }
}
