/*
 * Keeps direct references to a gift row's name, description, price and image views and to its
 * clickable layout. They are taken once from an ItemGiftBinding, so GiftAdapter can fill a reused
 * row without looking its views up again.
 */
package app.gift;

import B0.u0;

import E4.j;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import itembinding.ItemGiftBinding;

public final class GiftViewHolder extends u0 {
    public final AppCompatTextView descriptionView;
    public final AppCompatImageView imageView;
    public final ConstraintLayout layout;
    public final AppCompatTextView nameView;
    public final AppCompatTextView priceView;

    public GiftViewHolder(ItemGiftBinding binding) {
        // The binding root becomes the row's item view.
        super((ConstraintLayout) binding.root);
        AppCompatTextView nameView = (AppCompatTextView) binding.nameView;
        this.nameView = nameView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.descriptionView;
        this.descriptionView = appCompatTextView;
        AppCompatTextView priceView = (AppCompatTextView) binding.priceView;
        this.priceView = priceView;
        AppCompatImageView imageView = (AppCompatImageView) binding.imageView;
        this.imageView = imageView;
        // GiftAdapter attaches the purchase click listener to this layout, so a tap anywhere on
        // the row starts the purchase.
        ConstraintLayout giftConstraintLayout = (ConstraintLayout) binding.layout;
        j.d(giftConstraintLayout, "giftConstraintLayout");
        this.layout = giftConstraintLayout;
    }
}
