/*
 * Holds a list slot's view with no data to bind, so nothing is redone when it is recycled.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The empty ad slot. */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
