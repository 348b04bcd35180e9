/*
 * Binds one sound of a SoundsAdapter to a deferred action run through invoke. The playback path
 * reads the view model's shared playbackState. If this sound is already playing it stops it, and
 * otherwise it starts it, logs the action and bumps a click counter. The ringtone path looks up
 * the sound, collects ad unit ids and flags into a Bundle, and shows the settings sheet. Both
 * paths log through TrackerHolder.tracker, which must be set before invoke runs, and can show the
 * permission dialog at the timing that remote config selects.
 */
package app.home;

import analytics.RemoteConfigProvider;
import analytics.events.AnalyticsService;
import analytics.events.RemoteConfigKey;
import analytics.events.SelectContent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import analytics.events.TrackerHolder;

import androidx.fragment.app.FragmentActivity;

import app.billing.SoundPackages;
import app.common.FragmentCallback;
import adloader.AdUnit;
import adloader.FrequencyCapper;
import adloader.NavigationAction;
import app.model.Sound;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;
import app.ringtone.RingtoneSettingsFragment;
import app.prefs.Preferences;
import app.soundboard.SoundsAdapter;

import billing.AdFreeState;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import solsario.cat_sound_android.R;

/**
 * Kind 0 toggles playback of soundId, and any other kind opens the ringtone settings sheet for it.
 * Both expect the adapter callback to be a FunFactsFragment; otherwise the cast throws.
 */
public final class SoundActionSupplier implements Function0 {
    public final int kind;
    public final SoundsAdapter adapter;
    public final int soundId;

    /**
     * The second argument is the sound id and the third is the action kind.
     */
    public SoundActionSupplier(SoundsAdapter soundsAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = soundsAdapter;
        this.soundId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Starts empty and serves as the fallback file name when playing, or as the native ad unit
        // id when opening the sheet.
        String str = "";
        int soundId = this.soundId;
        SoundsAdapter soundsAdapter = this.adapter;
        switch (i) {
            case 0: {
                RemoteConfigKey remoteConfigKey = RemoteConfigKey.DIALOG_DISPLAY_TIMING;
                FunFactsFragment funFactsFragment = (FunFactsFragment) soundsAdapter.callback;
                Lazy lazy = funFactsFragment.getRemoteConfig();
                // String.valueOf of the found Sound object, or "null" if no sound matches, becomes
                // the analytics item id.
                String valueOf = String.valueOf(FunFactsFragment.findSoundById(funFactsFragment, Integer.valueOf(soundId)));
                PlaybackState playbackState = (PlaybackState) funFactsFragment.getViewModel().playbackState.getValue();
                PlaybackStatus playbackStatus = playbackState != null ? playbackState.state : null;
                PlaybackStatus playbackStatus2 = PlaybackStatus.PLAYING;
                // Stops only when this same sound id is the one playing. Any other state,
                // including a different sound playing, falls through to start this sound.
                if (playbackStatus == playbackStatus2) {
                    Integer playingId = playbackState.soundId;
                    if (playingId != null && playingId.intValue() == soundId) {
                        funFactsFragment.soundStopped = true;
                        funFactsFragment.getSoundPlayer().stop();
                        // Resetting to STOPPED with a null id makes the list rebuild with no card
                        // marked as playing.
                        funFactsFragment.getViewModel().playbackState.setValue(new PlaybackState(PlaybackStatus.STOPPED, null));
                        String str2 = "sound_".concat(valueOf);
                        String str3 = "sound_".concat(valueOf);
                        AnalyticsService analyticsService = TrackerHolder.tracker;
                        // Fails with IllegalStateException if the tracker was never set.
                        if (analyticsService == null) {
                            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                        }
                        analyticsService.logEvent(new SelectContent("stop_sound", str2, str3));
                        FragmentActivity categoryAdContext = funFactsFragment.getActivity();
                        // getActivity is null when the fragment is detached, and then no ad is
                        // tried.
                        if (categoryAdContext != null) {
                            Map categoryAdMap = funFactsFragment.getTriggerMap();
                            NavigationAction stop = NavigationAction.STOP;
                            AdUnit adUnit = (AdUnit) categoryAdMap.get(stop);
                            if (adUnit != null) {
                                // The stop ad is attempted only when a STOP unit is mapped and the
                                // user is not ad-free, and FrequencyCapper then decides whether it
                                // shows.
                                if (!AdFreeState.isAdFree()) {
                                    ((FrequencyCapper) funFactsFragment.getFrequencyCapper().getValue()).tryShow(stop, adUnit, categoryAdContext);
                                }
                            }
                        }
                        if (((RemoteConfigProvider) lazy.getValue()).getString(remoteConfigKey).equals("user_stopped_playback")) {
                            funFactsFragment.maybeShowPermissionDialog();
                        }
                        // Returns early so the play path below does not restart the sound that was
                        // just stopped.
                        return unit;
                    }
                }
                // True only when another sound was playing and is being replaced. For example, if
                // sound 3 is playing and sound 5 is tapped, this is true. If nothing was playing,
                // it is false.
                funFactsFragment.soundStopped = (playbackState != null ? playbackState.state : null) == playbackStatus2;
                Sound findSoundById = FunFactsFragment.findSoundById(funFactsFragment, soundId);
                // If no sound has this id, play receives the empty string.
                String fileName = findSoundById != null ? findSoundById.getFileName() : str;
                funFactsFragment.getSoundPlayer().play(fileName);
                SoundListViewModel mainViewModel = funFactsFragment.getViewModel();
                Integer num2 = soundId;
                mainViewModel.playbackState.setValue(new PlaybackState(playbackStatus2, num2));
                String str2 = "sound_".concat(valueOf);
                String str3 = "sound_".concat(valueOf);
                AnalyticsService analyticsService = TrackerHolder.tracker;
                if (analyticsService == null) {
                    throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                }
                analyticsService.logEvent(new SelectContent("play_sound", str2, str3));
                Preferences clickPreferences = (Preferences) funFactsFragment.getClickPreferences().getValue();
                // The click counter defaults to 0 and is incremented by one. apply writes it
                // asynchronously.
                int i3 = clickPreferences.prefs.getInt("preference_key_num_click_sound", 0);
                SharedPreferences.Editor edit = clickPreferences.prefs.edit();
                edit.putInt("preference_key_num_click_sound", i3 + 1);
                edit.apply();
                // Here the dialog timing is checked at the start of playback, while the stop path
                // checks "user_stopped_playback".
                if (((RemoteConfigProvider) lazy.getValue()).getString(remoteConfigKey).equals("start_of_playback")) {
                    funFactsFragment.maybeShowPermissionDialog();
                }
                return unit;
            }
            // Any kind other than 0 takes this path.
            default: {
                FunFactsFragment funFactsFragment = (FunFactsFragment) soundsAdapter.callback;
                String valueOf = String.valueOf(FunFactsFragment.findSoundById(funFactsFragment, Integer.valueOf(soundId)));
                String str2 = "ringtone_".concat(valueOf);
                String str3 = "ringtone_".concat(valueOf);
                AnalyticsService analyticsService = TrackerHolder.tracker;
                if (analyticsService == null) {
                    throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                }
                analyticsService.logEvent(new SelectContent("open_ringtone_settings", str2, str3));
                Sound sound = FunFactsFragment.findSoundById(funFactsFragment, soundId);
                // If no sound matches, only the analytics event is logged and no sheet opens.
                if (sound != null) {
                    String str4 = funFactsFragment.getAudioFormat();
                    String string = funFactsFragment.getString(R.string.ringtone_file_prefix);
                    String interstitialAdUnitId;
                    // The interstitial id stays empty when the user is ad-free or no SET unit is
                    // mapped.
                    if (!AdFreeState.isAdFree()) {
                        NavigationAction set = NavigationAction.SET;
                        AdUnit adUnit2 = (AdUnit) funFactsFragment.getTriggerMap().get(set);
                        if (adUnit2 != null) {
                            interstitialAdUnitId = adUnit2.getAdUnitId();
                        } else {
                            interstitialAdUnitId = "";
                        }
                    } else {
                        interstitialAdUnitId = "";
                    }
                    if (!AdFreeState.isAdFree()) {
                        AdUnit nativeAdUnit = funFactsFragment.getNativeAdUnit();
                        if (nativeAdUnit != null) {
                            str = nativeAdUnit.getAdUnitId();
                        }
                    }
                    Context context = funFactsFragment.getContext();
                    // Without a context the sound is treated as not downloadable.
                    boolean downloadable = context == null ? false : SoundPackages.isSoundPackageInstalled(context);
                    RingtoneSettingsFragment ringtoneFragment = new RingtoneSettingsFragment();
                    // The sheet receives these values only through these argument keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("SOUND_FILE_NAME", sound.getFileName());
                    bundle.putString("SOUND_FILE_EXTENSION", str4);
                    bundle.putString("FILE_PREFIX", string);
                    bundle.putString("AD_UNIT_ID_INTERSTITIAL", interstitialAdUnitId);
                    bundle.putString("AD_UNIT_ID_NATIVE", str);
                    bundle.putInt("SOUND_ID", sound.getId());
                    bundle.putInt("RINGTONE_IMAGE_RES_ID", sound.getImageResId());
                    bundle.putBoolean("IS_DOWNLOADABLE", downloadable);
                    ringtoneFragment.setArguments(bundle);
                    ringtoneFragment.listener = new FragmentCallback(funFactsFragment, ringtoneFragment, 13, false);
                    FragmentManager childFragmentManager = funFactsFragment.getChildFragmentManager();
                    // Using the child fragment manager ties the sheet to this fragment's
                    // lifecycle.
                    ringtoneFragment.show(childFragmentManager, "RingtoneSettingModalBottomSheet");
                }
                return unit;
            }
        }
    }
}
