/*
 * Copies each frame's animated value into one slot of the view's bar-height array and asks the
 * view to redraw, so the next draw uses the new height.
 */
package soundanimation;

import android.animation.ValueAnimator;

import solsario.domain_soundanimationview.SoundAnimationView;

/** Moves one bar of the view to the animator's value. */
public final class BarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SoundAnimationView view;
    public final int index;

    public BarUpdateListener(SoundAnimationView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The value is cast to Float, so the animator must animate floats, and index must lie
        // within getBarHeights.
        view.getBarHeights()[index] = (Float) animator.getAnimatedValue();
        view.invalidate();
    }
}
