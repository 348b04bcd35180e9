/*
 * Forwards a dialog's dismissal to the owning fragment's listener, tagged with the ringtone type
 * captured at construction.
 */
package app.ringtone;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RingtoneSettingsFragment owner;
    public final RingtoneType ringtoneType;

    public DialogDismissListener(RingtoneSettingsFragment ringtoneSettingsFragment, RingtoneType ringtoneType) {
        this.owner = ringtoneSettingsFragment;
        this.ringtoneType = ringtoneType;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The listener is read at dismiss time, so one set after construction is used; if none is
        // set, the dismissal is dropped.
        RingtoneListener ringtoneListener = this.owner.listener;
        if (ringtoneListener != null) {
            ringtoneListener.onTypeDismissed(this.ringtoneType);
        }
    }
}
