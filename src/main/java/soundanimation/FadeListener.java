/*
 * Lets the fade animators control the view's visibility, so the view is shown before a fade-in
 * draws and takes no space after a fade-out; a kind other than 0 or 1 changes nothing.
 */
package soundanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import solsario.domain_soundanimationview.SoundAnimationView;

/** Kind 0 (fade-in) shows the view when it starts; kind 1 (fade-out) hides it when it ends. */
public final class FadeListener extends AnimatorListenerAdapter {
    public final SoundAnimationView view;
    public final int kind;

    public FadeListener(SoundAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            // GONE rather than INVISIBLE, so the hidden view also gives up its layout space; a
            // cancelled fade-out still reaches onAnimationEnd and hides the view.
            view.setVisibility(View.GONE);
        }
    }
}
