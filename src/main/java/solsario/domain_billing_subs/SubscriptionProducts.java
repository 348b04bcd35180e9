/*
 * Takes the result of the product query and fills the subscription screen's views from it.
 * onPurchases casts the stored target back to SubscriptionFragment and reads its binding again
 * before each view change; a null binding throws the Kotlin uninitialized-property exception named
 * "binding". The progress bar is hidden in every case. After that, an empty result only changes
 * the button text. Otherwise the button is enabled and given a SubscribeClickListener that carries
 * the product and its first pricing phase, and the price and period texts are filled from that
 * phase.
 */
package solsario.domain_billing_subs;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.google.android.material.button.MaterialButton;

import java.time.Period;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.billing.PurchaseListSink;
import subscriptionviews.SubscriptionBinding;

/**
 * The subscription screen's end of the product query: the plan's price and period show and the
 * subscribe button is armed (moved here from app.core.DelegatingHandler, which stays out).
 */
public final class SubscriptionProducts implements PurchaseListSink {
    /**
     * Held as Object and cast back on every callback; the constructor accepts only a
     * SubscriptionFragment, so the cast always holds.
     */
    public final Object target;

    public SubscriptionProducts(SubscriptionFragment fragment) {
        this.target = fragment;
    }

    /**
     * Only the first product, its first offer and that offer's first pricing phase are used. A
     * null or empty list changes the button text and returns without enabling the button or
     * setting a click listener.
     */
    @Override
    public void onPurchases(List list) {
        SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
        SubscriptionBinding subscriptionBinding = subscriptionFragment.binding;
        String periodLabel = null;
        // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw null
        // after it is never reached; the same guard repeats before each later binding read.
        if (subscriptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) subscriptionBinding.progressBar).setVisibility(8);
        if (list == null || list.isEmpty()) {
            SubscriptionBinding subscriptionBinding2 = subscriptionFragment.binding;
            if (subscriptionBinding2 != null) {
                ((MaterialButton) subscriptionBinding2.subscribeButton).setText(subscriptionFragment.getString(2132018226));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        SubscriptionBinding subscriptionBinding3 = subscriptionFragment.binding;
        if (subscriptionBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) subscriptionBinding3.subscribeButton).setEnabled(true);
        // The list is not empty here, so this is its first element; any further products are
        // ignored.
        final ProductDetails product = (ProductDetails) CollectionsKt.firstOrNull(list);
        List offers = product.getSubscriptionOfferDetails();
        // Each step (first offer, its pricing phases, the first phase) can come back null or empty
        // and leave phase null. For example, a product with no subscription offers gives a null
        // phase, which clears the price text and leaves the period label null.
        PricingPhase phase = null;
        if (offers != null) {
            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
            if (offer != null) {
                ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                List phases = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
                if (phases != null) {
                    phase = (PricingPhase) CollectionsKt.firstOrNull(phases);
                }
            }
        }
        final PricingPhase firstPhase = phase;
        SubscriptionBinding subscriptionBinding4 = subscriptionFragment.binding;
        if (subscriptionBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) subscriptionBinding4.subscribeButton).setOnClickListener(new clicks.SubscribeClickListener(subscriptionFragment, product, firstPhase));
        SubscriptionBinding subscriptionBinding5 = subscriptionFragment.binding;
        if (subscriptionBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) subscriptionBinding5.priceText).setText(firstPhase != null ? firstPhase.getFormattedPrice() : null);
        SubscriptionBinding subscriptionBinding6 = subscriptionFragment.binding;
        if (subscriptionBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView periodText = (AppCompatTextView) subscriptionBinding6.periodText;
        Integer periodRes = null;
        if (firstPhase != null) {
            String billingPeriod = firstPhase.getBillingPeriod();
            if (billingPeriod != null) {
                Object parsed;
                try {
                    parsed = Period.parse(billingPeriod);
                } catch (Throwable e) {
                    // A malformed billing period is wrapped instead of thrown, so it also ends up
                    // as "unknown". With no phase or no billing period, the label stays null and
                    // the text is cleared.
                    parsed = e;
                }
                // e.g. a billingPeriod of "1M", which lacks the leading P, makes Period.parse
                // throw DateTimeParseException, so period is null here.
                Period period = (Period) (parsed instanceof Throwable ? null : parsed);
                if (period != null) {
                    // Period.parse does not normalize, so "P12M" gives 0 years and 12 months, and
                    // it matches neither check. It is labelled "unknown".
                    if (period.getYears() == 1 && period.getMonths() == 0 && period.getDays() == 0) {
                        // Chosen for "P1Y": 1 year, 0 months and 0 days.
                        periodRes = 2132018235;
                    } else if (period.getYears() == 0 && period.getMonths() == 1 && period.getDays() == 0) {
                        // Chosen for "P1M". Periods such as "P3M" or "P1M1D" match neither branch,
                        // so periodRes stays null.
                        periodRes = 2132018234;
                    }
                }
                // periodLabel is assigned inside the condition; an unparsable or unmatched period
                // falls through to "unknown".
                if (periodRes == null || (periodLabel = subscriptionFragment.getString(periodRes.intValue())) == null) {
                    periodLabel = "unknown";
                }
            }
        }
        // Runs on every non-empty call, so a second call replaces the label left by the first.
        periodText.setText(periodLabel);
    }
}
