/*
 * Routes clicks on an explanation dialog's two buttons. Kind 0 runs the owner's confirm action and
 * any other kind runs its cancel action. Either way the dialog is dismissed right after the action
 * returns.
 */
package app.dialogs;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ExplanationDialog owner;

    public DialogButtonListener(ExplanationDialog explanationDialog, int i) {
        this.kind = i;
        this.owner = explanationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onConfirm.invoke();
                this.owner.dismissInternal(false, false);
                return;
            default:
                this.owner.onCancel.invoke();
                this.owner.dismissInternal(false, false);
                return;
        }
    }
}
