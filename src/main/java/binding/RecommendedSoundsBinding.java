/*
 * Inflates the recommended sound layout and looks up its child views once by id, so callers reach
 * them as final fields. The root is cast to ConstraintLayout, so the layout's top element must be
 * one or construction throws. An id missing from the layout leaves its field null instead of
 * failing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import solsario.cat_sound_android.R;
import solsario.domain_soundanimationview.SoundAnimationView;

/** Views of the recommended sound screen (layout fragment_recommended_sounds). */
public final class RecommendedSoundsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final ShapeableImageView soundImage;
    public final SoundAnimationView animationView;
    public final MaterialButton playButton;
    public final RecyclerView soundsList;

    /**
     * Each findViewById searches the whole inflated tree, not only the direct children of the
     * root.
     */
    private RecommendedSoundsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.recommended_toolbar);
        this.soundImage = rootView.findViewById(R.id.recommended_sound_image);
        this.animationView = rootView.findViewById(R.id.recommended_animation_view);
        this.playButton = rootView.findViewById(R.id.recommended_play_button);
        this.soundsList = rootView.findViewById(R.id.recommended_sounds_list);
    }

    /**
     * attachToParent goes straight to the inflater. When it is true and parent is non-null, the
     * inflater returns the parent, so the cast and every lookup then apply to the parent.
     */
    public static RecommendedSoundsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RecommendedSoundsBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_recommended_sounds, parent, attachToParent));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
