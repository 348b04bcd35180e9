package app.soundboard;

import B0.M;

import analytics.SoundTapped;

import binding.RecommendedSoundsBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import playback.PlaybackState;
import playback.PlaybackStatus;
import playback.SoundPlayer;

import q4.t_2;

import solsario.domain_soundanimationview.SoundAnimationView;

import sounds.Sound;

/**
 * One consumer class serves several fragment callbacks. The id picks the branch, so each instance
 * must be created with the id that matches its use.
 */
public final class SoundboardConsumer implements D4.b_2 {
    public final int id;
    public final RecommendedSoundsFragment viewModel;

    public SoundboardConsumer(RecommendedSoundsFragment recommendedSoundsFragment, int i) {
        this.id = i;
        this.viewModel = recommendedSoundsFragment;
    }

    @Override // D4.b_2
    public final Object i(Object obj) {
        switch (this.id) {
            case 0:
                RecommendedSoundsFragment fragment = this.viewModel;
                RecommendedSoundsBinding soundPlayer = fragment.soundPlayer;
                Sound tappedSound = (Sound) obj;
                E4.j.e(tappedSound, "tappedSound");
                PlaybackState playbackState = (PlaybackState) fragment.getRecommendationViewModel().playbackState.d();
                // With no playback state yet, a tap does nothing: no sound starts and no event is
                // sent.
                if (playbackState != null) {
                    PlaybackStatus status = playbackState.status;
                    PlaybackStatus playing = PlaybackStatus.PLAYING;
                    if (status == playing) {
                        Integer playingId = playbackState.soundId;
                        int tappedId = tappedSound.id;
                        // Tapping the sound that is already playing stops it
                        if (playingId != null && playingId.intValue() == tappedId) {
                            ((SoundPlayer) soundPlayer.getValue()).stop();
                            fragment.getRecommendationViewModel().setPlaybackState(PlaybackStatus.STOPPED, null);
                            return t_2.a;
                        }
                    }
                    // Reached when nothing is playing or a different sound is playing. The tapped
                    // sound is started and recorded as PLAYING under its own id.
                    SoundPlayer player = (SoundPlayer) soundPlayer.getValue();
                    int soundId = tappedSound.id;
                    player.play(tappedSound.path);
                    fragment.getRecommendationViewModel().setPlaybackState(playing, soundId);
                    RecommendedSoundsFragment.sendAnalyticsEvent(new SoundTapped(soundId));
                }
                return t_2.a;
            case 1:
                // The value must be a non-null Boolean, because it is unboxed directly.
                boolean isPlaying = (Boolean) obj;
                RecommendedSoundsFragment recommendedSoundsFragment = this.viewModel;
                if (isPlaying) {
                    RecommendedSoundsBinding recommendedSoundsBinding2 = recommendedSoundsFragment.binding;
                    E4.j.b(recommendedSoundsBinding2);
                    SoundAnimationView soundAnimationView = (SoundAnimationView) recommendedSoundsBinding2.animationView;
                    // 0 is View.VISIBLE. The view is shown before its animations start.
                    soundAnimationView.setVisibility(0);
                    soundAnimationView.fadeInSet.start();
                    soundAnimationView.barAnimations.start();
                    RecommendedSoundsBinding recommendedSoundsBinding3 = recommendedSoundsFragment.binding;
                    E4.j.b(recommendedSoundsBinding3);
                    ((MaterialButton) recommendedSoundsBinding3.playButton).setIconResource(R.drawable.ic_pause);
                } else {
                    RecommendedSoundsBinding recommendedSoundsBinding4 = recommendedSoundsFragment.binding;
                    E4.j.b(recommendedSoundsBinding4);
                    SoundAnimationView soundAnimationView2 = (SoundAnimationView) recommendedSoundsBinding4.animationView;
                    // 8 is View.GONE. The bar animations are cancelled before the fade-out starts.
                    soundAnimationView2.setVisibility(8);
                    soundAnimationView2.barAnimations.cancel();
                    soundAnimationView2.fadeOutSet.start();
                    RecommendedSoundsBinding recommendedSoundsBinding5 = recommendedSoundsFragment.binding;
                    E4.j.b(recommendedSoundsBinding5);
                    ((MaterialButton) recommendedSoundsBinding5.playButton).setIconResource(R.drawable.ic_play);
                }
                return t_2.a;
            case 2:
                Sound sound3 = (Sound) obj;
                // A null sound leaves the previous image in place.
                if (sound3 != null) {
                    RecommendedSoundsBinding recommendedSoundsBinding6 = this.viewModel.binding;
                    E4.j.b(recommendedSoundsBinding6);
                    ((ShapeableImageView) recommendedSoundsBinding6.soundImage).setImageResource(sound3.iconRes);
                }
                return t_2.a;
            default:
                List list2 = (List) obj;
                M listAdapter2 = this.viewModel.otherSoundsAdapter;
                // The adapter is assigned outside this class. If it is still unset, this path
                // throws instead of dropping the list.
                if (listAdapter2 == null) {
                    E4.j.k("otherSoundsAdapter");
                    throw null;
                }
                listAdapter2.h(list2);
                return t_2.a;
        }
    }
}
