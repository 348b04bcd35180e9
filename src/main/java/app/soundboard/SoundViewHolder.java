/*
 * Caches the three views of one other-sounds row, found once per inflated view so each bind reuses
 * them.
 */
package app.soundboard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import solsario.domain_soundanimationview.SoundAnimationView;

public final class SoundViewHolder extends RecyclerView.ViewHolder {
    public final SoundAnimationView animationView;
    public final ImageView playingIcon;
    public final ImageView soundIcon;

    public SoundViewHolder(View view) {
        super(view);
        // The row layout must hold views of these types under these ids; a view of another type
        // makes its cast throw.
        View findViewById = view.findViewById(R.id.soundIcon);
        this.soundIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.playingIcon);
        this.playingIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.animationView);
        this.animationView = (SoundAnimationView) findViewById3;
    }
}
