/*
 * Cancels a captured dialog on click and then calls the owning settings fragment's T(); every
 * selector value takes these same steps.
 */
package app.ringtone;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener2 implements View.OnClickListener {
    public final int selector;
    public final RingtoneSettingsFragment owner;
    public final AlertDialog dialog;

    /**
     * The selector comes last in this constructor but is stored first, so callers pass the
     * fragment, then the dialog, then the selector.
     */
    public DialogCancelListener2(RingtoneSettingsFragment ringtoneSettingsFragment, AlertDialog alertDialog, int i) {
        this.selector = i;
        this.owner = ringtoneSettingsFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AlertDialog alertDialog = dialog;
                E4.j.b(alertDialog);
                RingtoneSettingsFragment ringtoneSettingsFragment = owner;
                // getClass on the owner throws NullPointerException before the dialog is cancelled
                // if no fragment was captured.
                ringtoneSettingsFragment.getClass();
                alertDialog.cancel();
                ringtoneSettingsFragment.T();
                return;
            default:
                AlertDialog alertDialog2 = dialog;
                E4.j.b(alertDialog2);
                RingtoneSettingsFragment ringtoneSettingsFragment2 = owner;
                ringtoneSettingsFragment2.getClass();
                alertDialog2.cancel();
                ringtoneSettingsFragment2.T();
                return;
        }
    }
}
