/*
 * Click handler for a sound row whose behaviour depends on kind: 0 toggles playback of the sound,
 * and any other value opens the ringtone settings bottom sheet. Both paths reach the owning
 * fragment through the adapter's callback, do nothing if the sound id is unknown, and log a
 * SelectContent event, throwing IllegalStateException when the tracker is not initialized.
 * Playback changes are published through the view model's playbackState, which makes the list
 * rebuild its playing markers.
 */
package app.soundlist;

import adloader.AdUnit;
import adloader.FrequencyCapper;
import adloader.NavigationAction;
import analytics.events.AnalyticsTracker;
import analytics.events.SelectContent;
import app.model.Sound;
import app.billing.SoundPackages;
import app.common.FragmentCallback;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;
import app.playback.SoundPlayer;
import app.prefs.Preferences;
import app.ringtone.RingtoneSettingsFragment;
import app.soundboard.SoundsAdapter;

import billing.AdFreeState;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.events.TrackerHolder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import solsario.cat_sound_android.R;

import soundlist.SoundListFragment;

public final class SoundAction implements Function0<Unit> {
    public final SoundsAdapter owner;
    public final int soundId;
    public final int kind;

    public SoundAction(SoundsAdapter owner, int soundId, int kind) {
        this.owner = owner;
        this.soundId = soundId;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                SoundListFragment fragment = (SoundListFragment) owner.callback;
                int i = soundId;
                Sound sound = SoundListFragment.findSound(fragment, i);
                if (sound != null) {
                    String s = sound.toString();
                    PlaybackState playback = fragment.getViewModel().playbackState.getValue();
                    PlaybackStatus state = playback != null ? playback.state : null;
                    PlaybackStatus playing = PlaybackStatus.PLAYING;
                    // Stop only when the tapped sound is the one currently playing; if another
                    // sound plays, or nothing does, control falls through and play is called for
                    // this sound without a stop call first.
                    if (state == playing) {
                        Integer playingId = playback.soundId;
                        if (playingId != null && playingId == i) {
                            ((SoundPlayer) fragment.soundPlayer.getValue()).stop();
                            // STOPPED with a null id means no sound is playing once the list
                            // rebuilds.
                            fragment.getViewModel().playbackState.postValue(new PlaybackState(PlaybackStatus.STOPPED, null));
                            String s1 = "sound_".concat(s);
                            AnalyticsTracker tracker = TrackerHolder.tracker;
                            if (tracker == null) {
                                throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                            }
                            tracker.trackEvent(new SelectContent("stop_sound", s1, "sound_".concat(s)));
                            FragmentActivity activity = fragment.getActivity();
                            // The STOP interstitial is tried only when there is an activity, a STOP
                            // ad unit is configured and the user is not ad-free.
                            if (activity != null) {
                                Map map = fragment.getTriggerMap();
                                NavigationAction trigger = NavigationAction.STOP;
                                AdUnit adUnit = (AdUnit) map.get(trigger);
                                if (adUnit == null) {
                                    return Unit.INSTANCE;
                                }
                                // When the user is ad-free, control reaches the plain return below
                                // without showing anything.
                                if (!AdFreeState.isAdFree()) {
                                    ((FrequencyCapper) fragment.frequencyCapper.getValue()).tryShow(trigger, adUnit, activity);
                                    return Unit.INSTANCE;
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    ((SoundPlayer) fragment.soundPlayer.getValue()).play(sound.getFileName());
                    // Posting PLAYING with this id marks this row as playing when the view model
                    // rebuilds; postValue delivers later, so the row updates on a following
                    // main-thread pass.
                    fragment.getViewModel().playbackState.postValue(new PlaybackState(playing, i));
                    String s1 = "sound_".concat(s);
                    AnalyticsTracker tracker = TrackerHolder.tracker;
                    if (tracker == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    tracker.trackEvent(new SelectContent("play_sound", s1, "sound_".concat(s)));
                    Preferences value = (Preferences) fragment.prefsHolder.getValue();
                    // Counter of play taps kept in shared preferences: it starts from 0 when
                    // absent and grows by one per play, never on stop, so 4 becomes 5; apply
                    // writes it asynchronously.
                    int clicks = value.prefs.getInt("preference_key_num_click_sound", 0);
                    SharedPreferences.Editor editor = value.prefs.edit();
                    editor.putInt("preference_key_num_click_sound", clicks + 1);
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 opens the ringtone settings sheet for this sound.
            default: {
                SoundListFragment fragment = (SoundListFragment) owner.callback;
                Sound sound = SoundListFragment.findSound(fragment, soundId);
                if (sound != null) {
                    String s = sound.toString();
                    String s1 = "ringtone_".concat(s);
                    AnalyticsTracker tracker = TrackerHolder.tracker;
                    if (tracker == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    tracker.trackEvent(new SelectContent("open_ringtone_settings", s1, "ringtone_".concat(s)));
                    String extension = fragment.soundFileExtension;
                    String filePrefix = fragment.getString(R.string.ringtone_file_prefix);
                    // Both ids stay empty strings when the user is ad-free or no matching unit
                    // exists; the SET trigger supplies the interstitial id and the fragment's
                    // native unit supplies the native id.
                    String nativeAdUnitId = "";
                    String interstitialAdUnitId = "";
                    if (!AdFreeState.isAdFree()) {
                        NavigationAction trigger = NavigationAction.SET;
                        AdUnit adUnit = (AdUnit) fragment.getTriggerMap().get(trigger);
                        if (adUnit != null) {
                            interstitialAdUnitId = adUnit.getAdUnitId();
                        }
                    }
                    if (!AdFreeState.isAdFree()) {
                        AdUnit adUnit = fragment.getNativeAdUnit();
                        if (adUnit != null) {
                            nativeAdUnitId = adUnit.getAdUnitId();
                        }
                    }
                    Context context = fragment.getContext();
                    // Without a context, as when the fragment is detached, the flag is false.
                    boolean downloadable = context == null ? false : SoundPackages.isSoundPackageInstalled(context);
                    RingtoneSettingsFragment ringtoneFragment = new RingtoneSettingsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SOUND_FILE_NAME", sound.getFileName());
                    bundle.putString("SOUND_FILE_EXTENSION", extension);
                    bundle.putString("FILE_PREFIX", filePrefix);
                    bundle.putString("AD_UNIT_ID_INTERSTITIAL", interstitialAdUnitId);
                    bundle.putString("AD_UNIT_ID_NATIVE", nativeAdUnitId);
                    bundle.putInt("SOUND_ID", sound.getId());
                    bundle.putInt("RINGTONE_IMAGE_RES_ID", sound.getImageResId());
                    bundle.putBoolean("IS_DOWNLOADABLE", downloadable);
                    ringtoneFragment.setArguments(bundle);
                    // The listener links the sheet back to the list fragment; it is set after the
                    // arguments and before show.
                    ringtoneFragment.listener = new FragmentCallback(fragment, ringtoneFragment, 11, false);
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    // Shown in the list fragment's child fragment manager under a fixed tag.
                    ringtoneFragment.show(fragmentManager, "RingtoneSettingModalBottomSheet");
                }
                return Unit.INSTANCE;
            }
        }
    }

}
