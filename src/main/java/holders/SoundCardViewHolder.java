/*
 * Holds one sound card's binding. In bind it sets the card's image and heart and routes the three
 * taps to the given callbacks. The animation view and play icon are exposed as fields for callers.
 * setFavorite changes the heart without rebinding.
 */
package holders;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import solsario.cat_sound_android.R;
import solsario.domain_soundanimationview.SoundAnimationView;
import soundcard.SoundCardBinding;

/** A sound card: tap the card to play or stop, the heart to (un)favorite, the bell for the ringtone. */
public final class SoundCardViewHolder extends RecyclerView.ViewHolder {
    public final SoundCardBinding binding;
    public final SoundAnimationView animationView;
    /** The play/pause icon. */
    public final AppCompatImageView playIcon;

    public SoundCardViewHolder(SoundCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.animationView = binding.animationView;
        this.playIcon = binding.playIcon;
    }

    /**
     * Every bind replaces the listeners, so a recycled card calls only the latest callbacks. The
     * Function0 results are ignored.
     */
    public void bind(int iconRes, boolean isFavorite, Function0 onPlay, Function0 onFavorite, Function0 onRingtone) {
        binding.soundImage.setImageResource(iconRes);
        setFavorite(isFavorite);
        binding.rootView.setOnClickListener(v -> onPlay.invoke());
        binding.favoriteButton.setOnClickListener(v -> onFavorite.invoke());
        binding.ringtoneButton.setOnClickListener(v -> onRingtone.invoke());
    }

    /**
     * true shows the filled heart and false shows the outline.
     */
    public void setFavorite(boolean isFavorite) {
        binding.favoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
    }
}
