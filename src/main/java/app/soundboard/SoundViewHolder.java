package app.soundboard;

import B0.u0;

import android.view.View;
import android.widget.ImageView;

import solsario.domain_soundanimationview.SoundAnimationView;

/**
 * The layout must contain soundIcon and playingIcon as ImageViews and animationView as a
 * SoundAnimationView, or the casts fail.
 */
public final class SoundViewHolder extends u0 {
    public final SoundAnimationView animationView;
    public final ImageView playingIcon;
    public final ImageView soundIcon;

    public SoundViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.soundIcon);
        E4.j.d(findViewById, "findViewById(...)");
        this.soundIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.playingIcon);
        E4.j.d(findViewById2, "findViewById(...)");
        this.playingIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.animationView);
        E4.j.d(findViewById3, "findViewById(...)");
        this.animationView = (SoundAnimationView) findViewById3;
    }
}
