/*
 * Bridges the ringtone sheet to its host fragment: of the listener's three callbacks, only the
 * ad-removal request does anything, moving the host's navigation to the premium destination.
 */
package app.common;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ringtone.RingtoneListener;
import app.ringtone.RingtoneSettingsFragment;
import app.ringtone.RingtoneType;

import solsario.cat_sound_android.R;

/**
 * The ringtone sheet's callbacks to the screen that opened it from a sound card: the home (kind 13)
 * or the favourites list (kind 11). Both kinds answer alike.
 */
public final class FragmentCallback implements RingtoneListener {
    public final Fragment host;

    public FragmentCallback(Fragment host, RingtoneSettingsFragment sheet, int kind, boolean flag) {
        this.host = host;
    }

    // The download button without premium: the premium (subscription) screen opens.
    @Override
    public void onAdRemovalRequested() {
        // findNavController finds the controller through the host's NavHostFragment ancestors and
        // throws IllegalStateException if the host is not inside one.
        NavHostFragment.findNavController(host).navigate(R.id.dialog_default_notification_channels);
    }

    // A chosen type needs nothing more from the host: the sheet saves it and logs it.
    @Override
    public void onTypeSelected(RingtoneType ringtoneType) {
    }

    // The completion dialog closed: nothing in the running app follows it.
    @Override
    public void onTypeDismissed(RingtoneType ringtoneType) {
    }
}
