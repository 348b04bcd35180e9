/*
 * Click handler for the fun-fact sheet's buttons. Kind 0 dismisses the sheet. Any other kind opens
 * a TriviaSettingsFragment through the sheet's parent fragment manager, under a fixed tag.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    public final FunFactListBottomSheet owner;

    public ReminderClickListener(FunFactListBottomSheet funFactListBottomSheet, int i) {
        this.kind = i;
        this.owner = funFactListBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FunFactListBottomSheet funFactListBottomSheet = this.owner;
        switch (i) {
            case 0:
                funFactListBottomSheet.dismiss();
                return;
            default:
                TriviaSettingsFragment triviaSettingsFragment = new TriviaSettingsFragment();
                FragmentManager fragmentManager = funFactListBottomSheet.getParentFragmentManager();
                // Looks for a sheet already registered under the same tag, so repeated taps do not
                // show a second copy while one is added.
                Fragment existing = fragmentManager.findFragmentByTag("ReminderNotificationBottomSheet");
                if ((existing == null || !existing.isAdded()) && !triviaSettingsFragment.isAdded()) {
                    // This tag must match the lookup above for the duplicate check to find the
                    // sheet.
                    triviaSettingsFragment.show(fragmentManager, "ReminderNotificationBottomSheet");
                    return;
                }
                return;
        }
    }
}
