/*
 * Shows a list of strings in a RecyclerView, one text row per entry. onCreateViewHolder inflates
 * the row layout and wraps its text view in a holder, and onBindViewHolder puts the string at the
 * given position into it. The adapter keeps the list it was given rather than a copy, so changes
 * to it appear only after the adapter is notified.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.LabelItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import solsario.cat_sound_android.R;

public final class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {
    public final List<String> labels;

    public LabelAdapter(List<String> labels) {
        this.labels = labels;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.labels.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(LabelViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        Object item = this.labels.get(position);
        // Throws if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        labelViewHolder.label.setText((String) item);
    }

    @Override // RecyclerView.Adapter
    public final LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
        int labelId = R.id.license_label;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.license_label);
        // A layout without the label view fails at once, naming the missing id's resource in the
        // message.
        if (appCompatTextView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new LabelViewHolder(new LabelItemBinding(constraintLayout, appCompatTextView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(labelId)));
    }
}
