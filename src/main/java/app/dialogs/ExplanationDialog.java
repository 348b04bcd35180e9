/*
 * A dialog fragment that shows an explanation with a confirm button and a cancel button, each
 * wired through DialogButtonListener to an action the caller supplies. onCreateDialog makes the
 * window background transparent. onCreateView inflates the layout, checks that every required
 * child view exists and builds the binding. onStart sizes the window once the dialog is shown. The
 * binding exists only between onCreateView and onDestroyView, so code that reads it outside that
 * span finds null.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.ExplanationDialogBinding;

import fragment.DialogFragment;

import runtime.Intrinsics;

import views.ViewBindings;

public final class ExplanationDialog extends DialogFragment {
    /**
     * DialogButtonListener runs this for any kind other than 0, just before it dismisses the
     * dialog.
     */
    public final PermissionExplanationAction onCancel;
    public final PermissionExplanationAction onConfirm;
    public ExplanationDialogBinding binding;

    /**
     * Argument order matters: the first action becomes the confirm action and the second becomes
     * the cancel action.
     */
    public ExplanationDialog(PermissionExplanationAction permissionExplanationAction, PermissionExplanationAction permissionExplanationAction2) {
        this.onConfirm = permissionExplanationAction;
        this.onCancel = permissionExplanationAction2;
    }

    @Override
    public final void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Unit 1 is dip, so this converts 24dp to pixels; for example, a density of 2.0 gives 48.
        int i2 = (int) TypedValue.applyDimension(1, 24.0f, displayMetrics);
        // The window is resized only when both a dialog and its window exist; otherwise the method
        // does nothing.
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is the screen width minus a 24dp margin on each side, and -2 is
                // WRAP_CONTENT, so the height follows the content. For example, a 1080px screen at
                // density 2.0 gives 1080 - 96 = 984.
                window.setLayout(displayMetrics.widthPixels - (i2 * 2), -2);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558451, viewGroup, false);
        // i holds the id currently being checked, so the exception below can name the first view
        // that is missing.
        int i = 2131361953;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361953);
        if (button != null) {
            i = 2131361971;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131361971);
            if (button2 != null) {
                i = 2131361972;
                if (((Guideline) ViewBindings.findChildViewById(inflate, 2131361972)) != null) {
                    i = 2131361973;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, 2131361973)) != null) {
                        i = 2131361974;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131361974)) != null) {
                            i = 2131361977;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131361977)) != null) {
                                // Only the root and the two buttons are kept. The guidelines and
                                // text views are checked for presence but not stored.
                                this.binding = new ExplanationDialogBinding((ConstraintLayout) inflate, button, button2);
                                // The first button gets kind 0 (confirm), and cancelButton below
                                // gets kind 1.
                                button.setOnClickListener(new DialogButtonListener(this, 0));
                                ExplanationDialogBinding explanationDialogBinding = this.binding;
                                Intrinsics.checkNotNull(explanationDialogBinding);
                                ((Button) explanationDialogBinding.cancelButton).setOnClickListener(new DialogButtonListener(this, 1));
                                ExplanationDialogBinding explanationDialogBinding2 = this.binding;
                                Intrinsics.checkNotNull(explanationDialogBinding2);
                                ConstraintLayout constraintLayout = (ConstraintLayout) explanationDialogBinding2.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message gives the resource name of the id left
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the binding does not outlive the destroyed view.
        this.binding = null;
    }
}
