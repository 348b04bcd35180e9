/*
 * Click handler for the recommended-sounds screen: id 0 toggles playback of the selected sound,
 * and any other id pops the navigation back stack.
 */
package app.soundboard;

import analytics.events.DailyRecommendedSoundPlayed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.Sound;
import app.playback.PlaybackStatus;
import app.playback.SoundPlayer;

public final class SoundboardClickListener implements View.OnClickListener {
    public final int id;
    public final RecommendedSoundsFragment fragment;

    public SoundboardClickListener(RecommendedSoundsFragment recommendedSoundsFragment, int i) {
        this.id = i;
        this.fragment = recommendedSoundsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Sound sound;
        switch (this.id) {
            case 0:
                RecommendedSoundsFragment recommendedSoundsFragment = this.fragment;
                kotlin.Lazy lazy = recommendedSoundsFragment.getSoundPlayer();
                // Uses playingState, which is true only while the selected sound is the one
                // playing; if a different sound plays, the tap takes the play branch.
                if (Intrinsics.areEqual(recommendedSoundsFragment.getRecommendationViewModel().playingState.getValue(), Boolean.TRUE)) {
                    ((SoundPlayer) lazy.getValue()).stop();
                    recommendedSoundsFragment.getRecommendationViewModel().setPlaybackState(PlaybackStatus.STOPPED, null);
                    return;
                } else {
                    // With no sound selected yet, the tap does nothing.
                    sound = (Sound) recommendedSoundsFragment.getRecommendationViewModel().selectedSound.getValue();
                    if (sound != null) {
                        ((SoundPlayer) lazy.getValue()).play(sound.getFileName());
                        // State is recorded as PLAYING with this sound's id right after play is
                        // requested.
                        recommendedSoundsFragment.getRecommendationViewModel().setPlaybackState(PlaybackStatus.PLAYING, Integer.valueOf(sound.getId()));
                        // The event carries the current time in milliseconds, as a string, along
                        // with the sound id.
                        RecommendedSoundsFragment.sendAnalyticsEvent(new DailyRecommendedSoundPlayed(String.valueOf(System.currentTimeMillis()), sound.getId()));
                        return;
                    }
                    return;
                }
            default:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
        }
    }
}
