/*
 * Keeps the root and the list of the licenses screen as the caller gives them. Nothing here sets
 * an adapter on the RecyclerView.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the sound and image licenses screen (R.layout.licenses). */
public final class LicensesBinding {
    public final ConstraintLayout root;
    public final RecyclerView licensesRecyclerView;

    public LicensesBinding(ConstraintLayout root, RecyclerView licensesRecyclerView) {
        this.root = root;
        this.licensesRecyclerView = licensesRecyclerView;
    }
}
