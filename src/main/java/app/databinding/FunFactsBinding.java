/*
 * Holds the home screen's views as final fields that the constructor sets once, storing only what
 * it is given. The caller must pass views from one inflated tree, with rootView as their common
 * root. The fragment and its helpers share this one object to reach the chips, progress bar,
 * scroll view, list and toolbar.
 */
package app.databinding;

import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

/** Views of the home layout (0x7f0d003a) that FunFactsFragment and its helpers use. */
public final class FunFactsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScrollView;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public FunFactsBinding(CoordinatorLayout rootView, ChipGroup chipGroup, HorizontalScrollView chipScrollView,
                           ProgressBar progressBar, NestedScrollView scrollView, RecyclerView recyclerView,
                           MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.chipScrollView = chipScrollView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower CoordinatorLayout return type, so callers
     * get the root without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
