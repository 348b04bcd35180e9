package itembinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of one gift row (layout 0x7f0d0040); the row's root is also its clickable layout. */
public final class ItemGiftBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout layout;
    public final AppCompatTextView descriptionView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView priceView;

    public ItemGiftBinding(ConstraintLayout root, ConstraintLayout layout, AppCompatTextView descriptionView, AppCompatImageView imageView, AppCompatTextView nameView, AppCompatTextView priceView, int kind) {
        this.root = root;
        this.layout = layout;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.priceView = priceView;
    }
}
