/*
 * Inflates the placeholder slot layout, unattached, for a RecyclerView adapter to hold.
 */
package placeholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import solsario.cat_sound_android.R;

/** The empty ad slot of a sound list (layout item_placeholder). */
public final class PlaceholderBinding implements ViewBinding {
    public final View rootView;

    private PlaceholderBinding(View rootView) {
        this.rootView = rootView;
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The root stays a plain View, so any element type works as the layout's top. Passing the
        // parent only supplies its layout params.
        return new PlaceholderBinding(inflater.inflate(R.layout.item_placeholder, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
