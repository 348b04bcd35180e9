/*
 * Holds direct references to the subscription screen's views, so code such as SubscriptionProducts
 * reads them as fields. Every field is final and is set only by the constructor.
 */
package subscriptionviews;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/** The views of the subscription screen (layout fragment_subscription) that its code uses. */
public final class SubscriptionBinding {
    public final ConstraintLayout root;
    public final MaterialButton subscribeButton;
    public final MaterialDivider divider;
    public final AppCompatTextView headerTitle;
    public final AppCompatImageView headerImage;
    public final AppCompatTextView headerMessage;
    public final AppCompatTextView priceText;
    public final AppCompatTextView periodText;
    /**
     * SubscriptionProducts hides this bar as soon as product results arrive, whether or not they
     * hold a plan.
     */
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are matched by position, and several share the type AppCompatTextView, so swapping
     * two of them still compiles but wires the wrong views to priceText, periodText or the header
     * fields.
     */
    public SubscriptionBinding(ConstraintLayout root, MaterialButton subscribeButton, MaterialDivider divider,
            AppCompatTextView headerTitle, AppCompatImageView headerImage, AppCompatTextView headerMessage,
            AppCompatTextView priceText, AppCompatTextView periodText, AppCompatTextView actionText,
            ProgressBar progressBar, MaterialToolbar toolbar) {
        this.root = root;
        this.subscribeButton = subscribeButton;
        this.divider = divider;
        this.headerTitle = headerTitle;
        this.headerImage = headerImage;
        this.headerMessage = headerMessage;
        this.priceText = priceText;
        this.periodText = periodText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
