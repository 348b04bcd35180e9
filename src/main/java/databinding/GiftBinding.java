package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/** The views of the gift screen (layout 0x7f0d0039) that GiftFragment and its helpers use. */
public final class GiftBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;

    public GiftBinding(ConstraintLayout root, AppCompatTextView headerText, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
