/*
 * Ties one subscription product, and the pricing phase shown for it, to a subscribe button. On
 * click it works through the fragment's binding and billing client, then reports to the tracker
 * held statically in TrackerHolder.
 */
package clicks;

import android.view.View;
import android.widget.ProgressBar;

import com.android.billingclient.api.ProductDetails;
import analytics.events.TrackerHolder;

import java.util.List;

import analytics.events.AnalyticsTracker;
import analytics.events.PaymentAttempt;
import analytics.events.PlanSelected;
import solsario.domain_billing_subs.SubscriptionFragment;

/**
 * Handles a tap on the subscribe button: it shows progress, starts the purchase of the plan's first
 * offer (the one whose first pricing phase the screen shows), then sends two analytics events.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;
    public final ProductDetails product;
    public final ProductDetails.PricingPhase phase;

    public SubscribeClickListener(SubscriptionFragment fragment, ProductDetails product, ProductDetails.PricingPhase phase) {
        this.fragment = fragment;
        this.product = product;
        this.phase = phase;
    }

    @Override
    public final void onClick(View view) {
        ((ProgressBar) fragment.binding.progressBar).setVisibility(View.VISIBLE);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        // With a null or empty offer list the token passed is null. Otherwise the token of the
        // offer at index 0 is used, even when there are several offers.
        String offerToken = offers == null || offers.isEmpty() ? null : offers.get(0).getOfferToken();
        fragment.billingClient.launchPurchaseFlow(fragment.requireActivity(), product.getProductId(), offerToken);
        // A null phase sends empty price and currency strings, and both events are still sent.
        String price = phase != null ? phase.getFormattedPrice() : "";
        String currency = phase != null ? phase.getPriceCurrencyCode() : "";
        AnalyticsTracker tracker = TrackerHolder.tracker;
        // This check runs after the purchase has been launched, so the purchase is requested even
        // when it throws.
        if (tracker == null) {
            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
        }
        tracker.trackEvent(new PlanSelected(product.getProductId(), price, currency));
        tracker.trackEvent(new PaymentAttempt(product.getProductId(), price, currency));
    }
}
