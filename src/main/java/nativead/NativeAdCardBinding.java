/*
 * Inflates the native ad card layout unattached, as a RecyclerView adapter needs, and exposes its
 * FrameLayout root.
 */
package nativead;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import solsario.cat_sound_android.R;

/** The native ad card of a sound list (layout item_native_ad_card). */
public final class NativeAdCardBinding implements ViewBinding {
    public final FrameLayout rootView;

    private NativeAdCardBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static NativeAdCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with false takes layout params from the parent but leaves attaching
        // to the RecyclerView. The root must be a FrameLayout, or the cast throws.
        return new NativeAdCardBinding((FrameLayout) inflater.inflate(R.layout.item_native_ad_card, parent, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
