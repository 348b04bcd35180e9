package app.gift;

import kotlin.jvm.internal.Intrinsics;

import analytics.events.AnalyticsTracker;
import analytics.events.PaymentAttempt;
import analytics.events.PlanSelected;

import android.view.View;
import android.widget.ProgressBar;

import databinding.GiftBinding;

import androidx.recyclerview.widget.ListAdapter;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;

import solsario.domain_billing_inapp.GiftFragment;

/**
 * Handles a tap on one gift row: it shows progress, starts the purchase for that row's product,
 * then sends two analytics events.
 */
public final class GiftClickListener implements View.OnClickListener {
    public final GiftAdapter adapter;
    public final int position;
    public final ProductDetails item;

    public GiftClickListener(GiftAdapter adapter, int position, ProductDetails item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GiftFragment actionListener = this.adapter.listener;
        if (actionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        Intrinsics.checkNotNull(view);
        // The purchase uses the id of the item captured when the row was bound.
        String productId = this.item.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        final GiftFragment giftFragment = actionListener;
        GiftBinding giftBinding = giftFragment.binding;
        if (giftBinding != null) {
            ((ProgressBar) giftBinding.progressBar).setVisibility(0);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        giftFragment.getBillingClient().launchPurchaseFlow(giftFragment.requireActivity(), productId, null);
        GiftBinding giftBinding2 = giftFragment.binding;
        if (giftBinding2 != null) {
            ((ProgressBar) giftBinding2.progressBar).setVisibility(0);
            ListAdapter listAdapter = giftFragment.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("giftAdapter");
                throw null;
            }
            List<ProductDetails> currentList = listAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            // The item for the events is looked up again by position in the current list and may
            // be null, so each value below has a fallback.
            ProductDetails item = CollectionsKt.getOrNull(currentList, this.position);
            AnalyticsHolder analytics = giftFragment.getAnalytics();
            // The event carries the product's title when it has one, else its id
            if (item != null) {
                String title = item.getTitle();
                if (title != null) {
                    productId = title;
                }
            }
            String giftDetails2 = "";
            ProductDetails.OneTimePurchaseOfferDetails giftDetails;
            String price;
            // Price and details become empty strings when the item, its details or the field is
            // missing, so neither event gets null for them.
            if (item == null || (giftDetails = item.getOneTimePurchaseOfferDetails()) == null || (price = giftDetails.getFormattedPrice()) == null) {
                price = "";
            }
            if (item != null) {
                ProductDetails.OneTimePurchaseOfferDetails details2 = item.getOneTimePurchaseOfferDetails();
                if (details2 != null) {
                    String detail = details2.getPriceCurrencyCode();
                    if (detail != null) {
                        giftDetails2 = detail;
                    }
                }
            }
            analytics.getClass();
            AnalyticsTracker analytics2 = analytics.analytics;
            // Both events carry the same three values, and the start event is sent first.
            analytics2.trackEvent(new PlanSelected(productId, price, giftDetails2));
            analytics2.trackEvent(new PaymentAttempt(productId, price, giftDetails2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
