package app.soundboard;

import analytics.events.DailyRecommendedSoundPlayed;

import android.view.View;

import binding.RecommendedSoundsBinding;

import navigation.FragmentNavigation;

import playback.PlaybackStatus;
import playback.SoundPlayer;

import sounds.Sound;

/**
 * Id 0 toggles playback of the selected sound. Any other id navigates back.
 */
public final class SoundboardClickListener implements View.OnClickListener {
    public final int id;
    public final RecommendedSoundsFragment viewModel;

    public SoundboardClickListener(RecommendedSoundsFragment recommendedSoundsFragment, int i) {
        this.id = i;
        this.viewModel = recommendedSoundsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Sound sound;
        switch (this.id) {
            case 0:
                RecommendedSoundsFragment recommendedSoundsFragment = this.viewModel;
                RecommendedSoundsBinding lazy = recommendedSoundsFragment.soundPlayer;
                // Only a TRUE playingState stops playback. Any other value takes the play path.
                if (E4.j.a(recommendedSoundsFragment.getRecommendationViewModel().playingState.d(), Boolean.TRUE)) {
                    ((SoundPlayer) lazy.getValue()).stop();
                    recommendedSoundsFragment.getRecommendationViewModel().setPlaybackState(PlaybackStatus.STOPPED, null);
                    return;
                } else {
                    sound = (Sound) recommendedSoundsFragment.getRecommendationViewModel().selectedSound.d();
                    // If no sound is selected, the click does nothing.
                    if (sound != null) {
                        ((SoundPlayer) lazy.getValue()).play(sound.path);
                        recommendedSoundsFragment.getRecommendationViewModel().setPlaybackState(PlaybackStatus.PLAYING, Integer.valueOf(sound.id));
                        // The event carries the current time in milliseconds as a string, plus the
                        // sound id.
                        RecommendedSoundsFragment.sendAnalyticsEvent(new DailyRecommendedSoundPlayed(String.valueOf(System.currentTimeMillis()), sound.id));
                        return;
                    }
                    return;
                }
            default:
                FragmentNavigation.of(this.viewModel).navigateBack();
                return;
        }
    }
}
