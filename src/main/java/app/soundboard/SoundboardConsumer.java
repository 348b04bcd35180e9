/*
 * Callbacks for the recommended-sounds screen, with the id choosing the job. Id 0 handles a tap on
 * an other-sounds row, and 1 shows or hides the playing animation and switches the play button
 * icon from a Boolean. Id 2 sets the main image from a Sound, and any other id hands a row list to
 * the other-sounds adapter. The fragment is read on every call, so for ids 1 and 2 its binding
 * must exist when the callback runs.
 */
package app.soundboard;

import androidx.recyclerview.widget.ListAdapter;

import analytics.events.OtherSoundPlayed;

import binding.RecommendedSoundsBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.Sound;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;
import app.playback.SoundPlayer;

import solsario.domain_soundanimationview.SoundAnimationView;

public final class SoundboardConsumer implements Function1 {
    public final int id;
    public final RecommendedSoundsFragment fragment;

    public SoundboardConsumer(RecommendedSoundsFragment recommendedSoundsFragment, int i) {
        this.id = i;
        this.fragment = recommendedSoundsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                RecommendedSoundsFragment fragment = this.fragment;
                kotlin.Lazy soundPlayer = fragment.getSoundPlayer();
                Sound tappedSound = (Sound) obj;
                // A null sound fails here with an exception before any state is read.
                Intrinsics.checkNotNullParameter(tappedSound, "tappedSound");
                PlaybackState playbackState = (PlaybackState) fragment.getRecommendationViewModel().playbackState.getValue();
                // With no playback state in the view model, the tap is ignored.
                if (playbackState != null) {
                    PlaybackStatus status = playbackState.state;
                    PlaybackStatus playing = PlaybackStatus.PLAYING;
                    // Any other case starts the tapped sound. For example, with sound 4 playing,
                    // tapping 9 skips the stop branch, plays 9 and records PLAYING with id 9.
                    if (status == playing) {
                        Integer playingId = playbackState.soundId;
                        int tappedId = tappedSound.getId();
                        // Tapping the sound that is already playing stops it
                        if (playingId != null && playingId.intValue() == tappedId) {
                            ((SoundPlayer) soundPlayer.getValue()).stop();
                            fragment.getRecommendationViewModel().setPlaybackState(PlaybackStatus.STOPPED, null);
                            return Unit.INSTANCE;
                        }
                    }
                    SoundPlayer player = (SoundPlayer) soundPlayer.getValue();
                    int soundId = tappedSound.getId();
                    player.play(tappedSound.getFileName());
                    fragment.getRecommendationViewModel().setPlaybackState(playing, soundId);
                    // Analytics for these plays carries only the sound id and is sent after the
                    // state is recorded.
                    RecommendedSoundsFragment.sendAnalyticsEvent(new OtherSoundPlayed(soundId));
                }
                return Unit.INSTANCE;
            case 1:
                boolean isPlaying = (Boolean) obj;
                RecommendedSoundsFragment recommendedSoundsFragment = this.fragment;
                if (isPlaying) {
                    RecommendedSoundsBinding recommendedSoundsBinding2 = recommendedSoundsFragment.getBinding();
                    Intrinsics.checkNotNull(recommendedSoundsBinding2);
                    SoundAnimationView soundAnimationView = (SoundAnimationView) recommendedSoundsBinding2.animationView;
                    // 0 is View.VISIBLE; the fade-in and bar animations start together, and the
                    // button then shows the pause icon.
                    soundAnimationView.setVisibility(0);
                    soundAnimationView.fadeInSet.start();
                    soundAnimationView.barAnimations.start();
                    RecommendedSoundsBinding recommendedSoundsBinding3 = recommendedSoundsFragment.getBinding();
                    Intrinsics.checkNotNull(recommendedSoundsBinding3);
                    ((MaterialButton) recommendedSoundsBinding3.playButton).setIconResource(R.drawable.ic_pause);
                } else {
                    RecommendedSoundsBinding recommendedSoundsBinding4 = recommendedSoundsFragment.getBinding();
                    Intrinsics.checkNotNull(recommendedSoundsBinding4);
                    SoundAnimationView soundAnimationView2 = (SoundAnimationView) recommendedSoundsBinding4.animationView;
                    // 8 is View.GONE; the bar animation is cancelled before the fade-out set
                    // starts, and the button returns to the play icon.
                    soundAnimationView2.setVisibility(8);
                    soundAnimationView2.barAnimations.cancel();
                    soundAnimationView2.fadeOutSet.start();
                    RecommendedSoundsBinding recommendedSoundsBinding5 = recommendedSoundsFragment.getBinding();
                    Intrinsics.checkNotNull(recommendedSoundsBinding5);
                    ((MaterialButton) recommendedSoundsBinding5.playButton).setIconResource(R.drawable.ic_play);
                }
                return Unit.INSTANCE;
            case 2:
                Sound sound = (Sound) obj;
                // A null value leaves the image as it is.
                if (sound != null) {
                    RecommendedSoundsBinding recommendedSoundsBinding6 = this.fragment.getBinding();
                    Intrinsics.checkNotNull(recommendedSoundsBinding6);
                    ((ShapeableImageView) recommendedSoundsBinding6.soundImage).setImageResource(sound.getIconRes());
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                ListAdapter adapter = this.fragment.otherSoundsAdapter;
                // The adapter field is assigned after construction; reaching this branch before
                // then throws the Kotlin uninitialized-property exception naming
                // otherSoundsAdapter.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("otherSoundsAdapter");
                    throw null;
                }
                // submitList diffs the new rows against the current ones off the main thread with
                // the adapter's item callback, then updates only the rows that differ.
                adapter.submitList(list);
                return Unit.INSTANCE;
        }
    }
}
