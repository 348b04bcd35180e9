/*
 * Gives a shapeable image view an outline shaped by a ShapeDrawable built from the view's K value
 * and fitted to its D bounds. When K is null, no outline is set.
 */
package ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import shape.ShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect outlineRect = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.shapeView = shapeableImageView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.shapeView;
        if (shapeableImageView.K == null) {
            return;
        }
        // The drawable is created on first need and stored back on the view, so later calls reuse
        // it.
        if (shapeableImageView.J == null) {
            shapeableImageView.J = new ShapeDrawable(shapeableImageView.K);
        }
        RectF bounds = shapeableImageView.D;
        // RectF.round rounds each edge to the nearest integer, so 10.4 becomes 10 and 10.6 becomes
        // 11. Reusing outlineRect avoids a new Rect on each call.
        bounds.round(this.outlineRect);
        shapeableImageView.J.setBounds(this.outlineRect);
        shapeableImageView.J.getOutline(outline);
    }
}
