/*
 * Holds a license line's root and its text view, both passed in by the caller. Nothing is inflated
 * or looked up here.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of one license line (layout 0x7f0d0041). */
public final class LabelItemBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView label;

    public LabelItemBinding(ConstraintLayout root, AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }
}
