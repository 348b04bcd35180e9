/*
 * Inflates the sound-card layout and looks up its image, play icon, animation view and two buttons
 * once, so a caller reads them as fields instead of searching the view tree on each bind. inflate
 * is the only way to build one. It passes false for attachToRoot, so the view is not added to the
 * parent, and the parent is used only for layout parameters.
 */
package soundcard;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import solsario.cat_sound_android.R;
import solsario.domain_soundanimationview.SoundAnimationView;

/** Views of a sound card (layout item_sound_card). */
public final class SoundCardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView soundImage;
    public final AppCompatImageView playIcon;
    public final SoundAnimationView animationView;
    public final AppCompatImageButton favoriteButton;
    public final AppCompatImageButton ringtoneButton;

    private SoundCardBinding(MaterialCardView rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the inflated layout lacks, so each of these fields
        // is null if item_sound_card has no such view.
        this.soundImage = rootView.findViewById(R.id.sound_image);
        this.playIcon = rootView.findViewById(R.id.sound_play_icon);
        this.animationView = rootView.findViewById(R.id.sound_animation_view);
        this.favoriteButton = rootView.findViewById(R.id.sound_favorite_button);
        this.ringtoneButton = rootView.findViewById(R.id.sound_ringtone_button);
    }

    public static SoundCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast needs the layout's root to be a MaterialCardView; any other root throws
        // ClassCastException.
        return new SoundCardBinding((MaterialCardView) inflater.inflate(R.layout.item_sound_card, parent, false));
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
