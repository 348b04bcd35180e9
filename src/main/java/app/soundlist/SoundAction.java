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

import soundlist.SoundListFragment;

/**
 * Click handler for a sound row. Kind 0 toggles playback; any other value opens ringtone settings
 * for the sound.
 */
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
                SoundListFragment j1 = (SoundListFragment) owner.callback;
                int i = soundId;
                Sound d_ = SoundListFragment.findSound(j1, i);
                // If findSound returns null for the id, nothing happens and the handler just
                // returns.
                if (d_ != null) {
                    String s = d_.toString();
                    PlaybackState a_ = j1.getViewModel().playbackState.getValue();
                    PlaybackStatus state = a_ != null ? a_.state : null;
                    PlaybackStatus d_4 = PlaybackStatus.PLAYING;
                    if (state == d_4) {
                        Integer b2 = a_.soundId;
                        // Tapping the sound that is playing stops it. Tapping any other sound
                        // while one plays falls through and starts the new one in its place.
                        if (b2 != null && b2 == i) {
                            ((SoundPlayer) j1.playbackController.getValue()).stop();
                            // STOPPED with no sound id, so no row stays marked as playing after
                            // the rebuild.
                            j1.getViewModel().playbackState.postValue(new PlaybackState(PlaybackStatus.STOPPED, null));
                            String s1 = "sound_".concat(s);
                            AnalyticsTracker a1 = TrackerHolder.tracker;
                            // The tracker must be initialized before any tap. Otherwise this
                            // throws after playback has already been stopped.
                            if (a1 == null) {
                                throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                            }
                            a1.trackEvent(new SelectContent("stop_sound", s1, "sound_".concat(s)));
                            FragmentActivity g1 = j1.getActivity();
                            // The STOP interstitial is tried only when there is an activity, a STOP
                            // ad unit is configured and the user is not ad-free.
                            if (g1 != null) {
                                Map map = j1.getTriggerMap();
                                NavigationAction g2 = NavigationAction.STOP;
                                AdUnit d_5 = (AdUnit) map.get(g2);
                                if (d_5 == null) {
                                    return Unit.INSTANCE;
                                }
                                if (!AdFreeState.isAdFree()) {
                                    ((FrequencyCapper) j1.frequencyCapper.getValue()).tryShow(g2, d_5, g1);
                                    return Unit.INSTANCE;
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    ((SoundPlayer) j1.playbackController.getValue()).play(d_.getFileName());
                    j1.getViewModel().playbackState.postValue(new PlaybackState(d_4, i));
                    String s1 = "sound_".concat(s);
                    AnalyticsTracker a1 = TrackerHolder.tracker;
                    // Throws after playback has already started and its state has been published.
                    if (a1 == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    a1.trackEvent(new SelectContent("play_sound", s1, "sound_".concat(s)));
                    Preferences value = (Preferences) j1.prefsHolder.getValue();
                    // Counts plays only; stopping a sound leaves the counter unchanged. A missing
                    // key starts the count at 0.
                    int i1 = value.prefs.getInt("preference_key_num_click_sound", 0);
                    SharedPreferences.Editor editor = value.prefs.edit();
                    editor.putInt("preference_key_num_click_sound", i1 + 1);
                    // apply() updates the in-memory value at once and writes to disk in the
                    // background, so a quick second tap reads the new count.
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            default: {
                SoundListFragment j1 = (SoundListFragment) owner.callback;
                Sound d_ = SoundListFragment.findSound(j1, soundId);
                if (d_ != null) {
                    String s = d_.toString();
                    String s1 = "ringtone_".concat(s);
                    AnalyticsTracker a1 = TrackerHolder.tracker;
                    if (a1 == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    a1.trackEvent(new SelectContent("open_ringtone_settings", s1, "ringtone_".concat(s)));
                    String s3 = j1.soundFileExtension;
                    String s4 = j1.getString(2132017183);
                    // Empty strings are passed when the user is ad-free or no matching ad unit is
                    // configured.
                    String s5 = "";
                    String s6 = "";
                    if (!AdFreeState.isAdFree()) {
                        NavigationAction g1 = NavigationAction.SET;
                        AdUnit d_1 = (AdUnit) j1.getTriggerMap().get(g1);
                        if (d_1 != null) {
                            s6 = d_1.getAdUnitId();
                        }
                    }
                    if (!AdFreeState.isAdFree()) {
                        AdUnit d_1 = j1.getHomeAdType();
                        if (d_1 != null) {
                            s5 = d_1.getAdUnitId();
                        }
                    }
                    Context context = j1.getContext();
                    // Without an attached context, IS_DOWNLOADABLE is false.
                    boolean z1 = context == null ? false : SoundPackages.isSoundPackageInstalled(context);
                    RingtoneSettingsFragment v_ = new RingtoneSettingsFragment();
                    // The keys are plain strings. Renaming one here needs the same change wherever
                    // these arguments are read.
                    Bundle bundle = new Bundle();
                    bundle.putString("SOUND_FILE_NAME", d_.getFileName());
                    bundle.putString("SOUND_FILE_EXTENSION", s3);
                    bundle.putString("FILE_PREFIX", s4);
                    bundle.putString("AD_UNIT_ID_INTERSTITIAL", s6);
                    bundle.putString("AD_UNIT_ID_NATIVE", s5);
                    bundle.putInt("SOUND_ID", d_.getId());
                    bundle.putInt("RINGTONE_IMAGE_RES_ID", d_.getImageResId());
                    bundle.putBoolean("IS_DOWNLOADABLE", z1);
                    v_.setArguments(bundle);
                    v_.listener = new FragmentCallback(j1, v_, 11, false);
                    FragmentManager s_ = j1.getChildFragmentManager();
                    v_.show(s_, "RingtoneSettingModalBottomSheet");
                }
                return Unit.INSTANCE;
            }
        }
    }

}
