/*
 * Holds the state of the recommended-sounds screen, with selectRecommendedSound filling
 * selectedSound and otherSounds. otherSoundsItems rebuilds display rows whenever otherSounds or
 * playbackState changes. playingState derives from playbackState whether the selected sound is the
 * one playing. Like any MediatorLiveData, both mediators follow their sources only while they have
 * an active observer.
 */
package app.soundboard;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.model.Sound;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;

public final class SoundboardViewModel extends ViewModel {
    public final MutableLiveData otherSounds = new MutableLiveData();
    public final MutableLiveData playbackState;
    public final MediatorLiveData otherSoundsItems;
    public final MutableLiveData selectedSound;
    public final MediatorLiveData playingState;

    public SoundboardViewModel() {
        // Starts as STOPPED with no sound, so readers of playbackState see a state before any call
        // to setPlaybackState.
        MutableLiveData mutableLiveData = new MutableLiveData(new PlaybackState(PlaybackStatus.STOPPED, null));
        this.playbackState = mutableLiveData;
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        SoundboardUpdater consumer = new SoundboardUpdater(this, 0);
        // These observers only launch a job; the mediator's value is posted by that job, not set
        // here.
        mediatorLiveData.addSource(this.otherSounds, new ConsumerObserver(consumer, 1));
        SoundboardUpdater updater = new SoundboardUpdater(this, 1);
        mediatorLiveData.addSource(mutableLiveData, new ConsumerObserver(updater, 1));
        this.otherSoundsItems = mediatorLiveData;
        this.selectedSound = new MutableLiveData();
        MediatorLiveData playingMediator = new MediatorLiveData();
        playingMediator.addSource(mutableLiveData, new ConsumerObserver(obj -> {
                PlaybackState status = (PlaybackState) obj;
                // Playing only when the reported sound is the selected one
                boolean isPlaying = false;
                if (status.state == PlaybackStatus.PLAYING) {
                    Sound selected = (Sound) this.selectedSound.getValue();
                    // Recomputed only when playbackState changes; selecting another sound alone
                    // does not update it.
                    isPlaying = Intrinsics.areEqual(status.soundId, selected != null ? Integer.valueOf(selected.getId()) : null);
                }
                playingMediator.setValue(isPlaying);
                return Unit.INSTANCE;
            }, 1));
        this.playingState = playingMediator;
    }

    public final void setPlaybackState(PlaybackStatus playbackStatus, Integer num) {
        PlaybackState playbackState = new PlaybackState(playbackStatus, num);
        // postValue works from any thread; several posts before the main thread runs deliver only
        // the last one.
        this.playbackState.postValue(playbackState);
    }

    // Picks the sound with this id and a shuffled set of the others, off the main thread.
    public final void selectRecommendedSound(int id, Collection sounds) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectSoundAndShuffle(sounds, this, Integer.valueOf(id), null));
    }
}
