/*
 * Handles taps on the ringtone settings sheet's option rows, one selector per row, all acting
 * through the captured fragment. Selectors 0, 2 and 3 record the chosen type, tell the fragment's
 * listener, and pass the fragment's default name, custom name and URI to the view model's
 * saveAudio as ringtone, notification or alarm. Selector 1 records a contact ringtone and then
 * either opens a contact picker or first asks for missing permissions. Any other selector is a
 * download action gated on a stored subscription flag.
 */
package app.ringtone;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RingtoneClickListener implements View.OnClickListener {
    /**
     * Picks the row action; 4, any higher value and negatives all take the download branch.
     */
    public final int selector;
    public final RingtoneSettingsFragment owner;

    public RingtoneClickListener(RingtoneSettingsFragment ringtoneSettingsFragment, int i) {
        this.selector = i;
        this.owner = ringtoneSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                RingtoneSettingsFragment ringtoneSettingsFragment = owner;
                final RingtoneType ringtoneType = RingtoneType.IS_RINGTONE;
                // The selection is saved and the listener told before saving begins, so both have
                // already happened even if saveAudio throws.
                ringtoneSettingsFragment.saveSelection(ringtoneType);
                RingtoneListener ringtoneListener = ringtoneSettingsFragment.listener;
                if (ringtoneListener != null) {
                    ringtoneListener.onTypeSelected(ringtoneType);
                }
                // Name, custom name and URI are fetched from the fragment when the row is tapped,
                // not when the listener is built.
                RingtoneViewModel ringtoneFileSaver = ringtoneSettingsFragment.getViewModel();
                String defaultRingtoneName =ringtoneSettingsFragment.getDefaultRingtoneName();
                String customRingtoneName = ringtoneSettingsFragment.getCustomRingtoneName();
                Uri ringtoneUri =ringtoneSettingsFragment.getRingtoneUri();

                /* Null checks (E4.j = Intrinsics) that saveAudio's Kotlin parameters make again.
                E4.j.e(defaultRingtoneName, "fileName");
                E4.j.e(customRingtoneName, "fileExtension");
                E4.j.e(ringtoneUri, "filePath");
                */
                ringtoneFileSaver.saveAudio(defaultRingtoneName, customRingtoneName, ringtoneUri, ringtoneType);
                return;
            case 1:
                String[] missingPermissions;
                RingtoneSettingsFragment ringtoneSettingsFragment2 = owner;
                final RingtoneType ringtoneType2 = RingtoneType.IS_CONTACT_RINGTONE;
                // Unlike the other type rows, this one never calls saveAudio from the click.
                ringtoneSettingsFragment2.saveSelection(ringtoneType2);
                RingtoneListener ringtoneListener2 = ringtoneSettingsFragment2.listener;
                if (ringtoneListener2 != null) {
                    ringtoneListener2.onTypeSelected(ringtoneType2);
                }
                // An empty array goes straight to the contact picker. A non-empty one is passed
                // whole to the permission launcher, and this click does not open the picker.
                missingPermissions = ((PermissionChecker) ringtoneSettingsFragment2.permissionChecker.getValue()).getMissingPermissions();
                if (missingPermissions.length == 0) {
                    // launch(null) supplies no input to the picker contract.
                    ringtoneSettingsFragment2.pickContactLauncher.launch(null);
                    return;
                } else {
                    ringtoneSettingsFragment2.contactPermissionsLauncher.launch(missingPermissions);
                    return;
                }
            case 2:
                RingtoneSettingsFragment ringtoneSettingsFragment3 = owner;
                final RingtoneType ringtoneType3 = RingtoneType.IS_NOTIFICATION;
                ringtoneSettingsFragment3.saveSelection(ringtoneType3);
                RingtoneListener ringtoneListener3 = ringtoneSettingsFragment3.listener;
                if (ringtoneListener3 != null) {
                    ringtoneListener3.onTypeSelected(ringtoneType3);
                }
                RingtoneViewModel ringtoneFileSaver2 = ringtoneSettingsFragment3.getViewModel();
                String defaultRingtoneName2 =ringtoneSettingsFragment3.getDefaultRingtoneName();
                String customRingtoneName2 = ringtoneSettingsFragment3.getCustomRingtoneName();
                Uri ringtoneUri2 =ringtoneSettingsFragment3.getRingtoneUri();

                /*
                E4.j.e(defaultRingtoneName2, "fileName");
                E4.j.e(customRingtoneName2, "fileExtension");
                E4.j.e(ringtoneUri2, "filePath");
                */
                ringtoneFileSaver2.saveAudio(defaultRingtoneName2, customRingtoneName2, ringtoneUri2, ringtoneType3);
                return;
            case 3:
                RingtoneSettingsFragment ringtoneSettingsFragment4 = owner;
                final RingtoneType ringtoneType4 = RingtoneType.IS_ALARM;
                ringtoneSettingsFragment4.saveSelection(ringtoneType4);
                RingtoneListener ringtoneListener4 = ringtoneSettingsFragment4.listener;
                if (ringtoneListener4 != null) {
                    ringtoneListener4.onTypeSelected(ringtoneType4);
                }
                RingtoneViewModel ringtoneFileSaver3 = ringtoneSettingsFragment4.getViewModel();
                String defaultRingtoneName3 = ringtoneSettingsFragment4.getDefaultRingtoneName();
                String customRingtoneName3 = ringtoneSettingsFragment4.getCustomRingtoneName();
                Uri ringtoneUri3 = ringtoneSettingsFragment4.getRingtoneUri();

                /*
                E4.j.e(defaultRingtoneName3, "fileName");
                E4.j.e(customRingtoneName3, "fileExtension");
                E4.j.e(ringtoneUri3, "filePath");
                */
                ringtoneFileSaver3.saveAudio(defaultRingtoneName3, customRingtoneName3, ringtoneUri3, ringtoneType4);
                return;
            default:
                RingtoneSettingsFragment ringtoneSettingsFragment5 = owner;
                // Mode 0 is Context.MODE_PRIVATE. A missing key reads as false, so users without
                // the stored flag take the ad-removal path.
                SharedPreferences sharedPreferences = ringtoneSettingsFragment5.requireContext().getSharedPreferences("preference_key", 0);
                if (sharedPreferences.getBoolean("preference_key_ad_remove_subs", false)) {
                    RingtoneViewModel ringtoneFileSaver4 = ringtoneSettingsFragment5.getViewModel();
                    String defaultRingtoneName4 = ringtoneSettingsFragment5.getDefaultRingtoneName();
                    String customRingtoneName4 = ringtoneSettingsFragment5.getCustomRingtoneName();
                    /*
                    E4.j.e(defaultRingtoneName4, "fileName");
                    E4.j.e(customRingtoneName4, "fileExtension");
                    */
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ringtoneFileSaver4), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveRawResourceToDownloads(ringtoneFileSaver4, defaultRingtoneName4, customRingtoneName4, null));
                } else {
                    // Without the flag no download starts; the listener is asked for ad removal
                    // and then the sheet is dismissed, in that order.
                    RingtoneListener ringtoneListener5 = ringtoneSettingsFragment5.listener;
                    if (ringtoneListener5 != null) {
                        ringtoneListener5.onAdRemovalRequested();
                    }
                    ringtoneSettingsFragment5.dismiss();
                }
                return;
        }
    }
}
