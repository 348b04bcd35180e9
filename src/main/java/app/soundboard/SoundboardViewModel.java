package app.soundboard;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import playback.PlaybackState;
import playback.PlaybackStatus;

import app.ringtone.ResultFunction;

public final class SoundboardViewModel extends ViewModel {
    public final MutableLiveData otherSounds = new MutableLiveData();
    public final MutableLiveData playbackState;
    public final MediatorLiveData otherSoundsItems;
    public final MutableLiveData selectedSound;
    public final MediatorLiveData playingState;

    public SoundboardViewModel() {
        // Playback starts as STOPPED with no id. It is non-null from the start, so the item
        // builder only waits for a sound list.
        MutableLiveData mutableLiveData = new MutableLiveData(new PlaybackState(PlaybackStatus.STOPPED, null));
        this.playbackState = mutableLiveData;
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        SoundboardUpdater consumer = new SoundboardUpdater(this, 0);
        // otherSoundsItems is rebuilt whenever either the sound list or the playback state
        // changes.
        mediatorLiveData.addSource(this.otherSounds, new ConsumerObserver(consumer, 1));
        SoundboardUpdater updater = new SoundboardUpdater(this, 1);
        mediatorLiveData.addSource(mutableLiveData, new ConsumerObserver(updater, 1));
        this.otherSoundsItems = mediatorLiveData;
        this.selectedSound = new MutableLiveData();
        MediatorLiveData playingMediator = new MediatorLiveData();
        ResultFunction playing = new ResultFunction(2, playingMediator, this);
        // playingState is derived only from playbackState.
        playingMediator.addSource(mutableLiveData, new ConsumerObserver(playing, 1));
        this.playingState = playingMediator;
    }

    public final void setPlaybackState(PlaybackStatus playbackStatus, Integer num) {
        PlaybackState playbackState = new PlaybackState(playbackStatus, num);
        this.playbackState.i(playbackState);
    }
}
