/*
 * Keeps the row's text view from the binding so binding a row only needs setText; the binding's
 * root layout becomes the holder's item view.
 */
package app.settings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.LabelItemBinding;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView label;

    public LabelViewHolder(LabelItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.label = (AppCompatTextView) binding.label;
    }
}
