package app.gift;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.soundboard.SoundDiffCallback;

import com.android.billingclient.api.ProductDetails;

import itembinding.ItemGiftBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

import solsario.domain_billing_inapp.GiftFragment;

/**
 * Lists gift products; each row shows a name, description, price and image, and tapping it starts
 * a purchase.
 */
public final class GiftAdapter extends ListAdapter {
    public final Context context;
    public GiftFragment listener;

    public GiftAdapter(Context context) {
        super(new SoundDiffCallback(3));
        this.context = context;
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        List<ProductDetails> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ProductDetails giftItem = CollectionsKt.getOrNull(currentList, position);
        return giftItem == null ? -1L : giftItem.getProductId().hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
        AppCompatImageView appCompatImageView = giftViewHolder.imageView;
        AppCompatTextView appCompatTextView = giftViewHolder.descriptionView;
        ProductDetails item = (ProductDetails) getItem(position);
        AppCompatTextView appCompatTextView2 = giftViewHolder.nameView;
        // The name starts as the item's title; the known ids below replace the name and
        // description with fixed strings, and any other id leaves the description and image as
        // they are.
        appCompatTextView2.setText(item.getTitle());
        ProductDetails.OneTimePurchaseOfferDetails details = item.getOneTimePurchaseOfferDetails();
        // The price is set to null when the item has no details.
        giftViewHolder.priceView.setText(details != null ? details.getFormattedPrice() : null);
        String str = item.getProductId();
        Context context = this.context;
        // Ids match exactly, and each one selects its own name string, description string and
        // background.
        if (Intrinsics.areEqual(str, "red")) {
            appCompatTextView2.setText(context.getString(2132017988));
            appCompatTextView.setText(context.getString(2132017987));
            appCompatImageView.setBackgroundResource(2131231271);
        } else if (Intrinsics.areEqual(str, "green")) {
            appCompatTextView2.setText(context.getString(2132017982));
            appCompatTextView.setText(context.getString(2132017981));
            appCompatImageView.setBackgroundResource(2131231269);
        } else if (Intrinsics.areEqual(str, "blue")) {
            appCompatTextView2.setText(context.getString(2132017977));
            appCompatTextView.setText(context.getString(2132017976));
            appCompatImageView.setBackgroundResource(2131231267);
        } else if (Intrinsics.areEqual(str, "purple")) {
            appCompatTextView2.setText(context.getString(2132017986));
            appCompatTextView.setText(context.getString(2132017985));
            appCompatImageView.setBackgroundResource(2131231270);
        } else if (Intrinsics.areEqual(str, "yellow")) {
            appCompatTextView2.setText(context.getString(2132017990));
            appCompatTextView.setText(context.getString(2132017989));
            appCompatImageView.setBackgroundResource(2131231272);
        } else if (Intrinsics.areEqual(str, "colorful")) {
            appCompatTextView2.setText(context.getString(2132017979));
            appCompatTextView.setText(context.getString(2132017978));
            appCompatImageView.setBackgroundResource(2131231268);
        }
        // Each bind makes a new listener that captures this position and item.
        giftViewHolder.layout.setOnClickListener(new GiftClickListener(this, position, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated unattached; the parent only supplies layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558464, viewGroup, false);
        // i2 holds the id of the child being looked up, for the error message
        int i2 = 2131362105;
        // Every child view must exist; the first missing one stops the chain and is named in the
        // exception.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(
                inflate, 2131362105);
        if (appCompatTextView != null) {
            i2 = 2131362106;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(
                    inflate, 2131362106);
            if (appCompatImageView != null) {
                i2 = 2131362107;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(
                        inflate, 2131362107);
                if (appCompatTextView2 != null) {
                    i2 = 2131362108;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(
                            inflate, 2131362108);
                    if (appCompatTextView3 != null) {
                        // The inflated root fills both layout arguments.
                        return new GiftViewHolder(new ItemGiftBinding(
                                (ConstraintLayout) inflate, (ConstraintLayout) inflate,
                                appCompatTextView, appCompatImageView, appCompatTextView2,
                                appCompatTextView3, 9));
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(i2)));
    }
}
