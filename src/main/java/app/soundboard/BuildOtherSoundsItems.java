/*
 * Turns the current other-sounds list and playback state into display rows and posts them to the
 * view model's otherSoundsItems. The constructor captures both inputs and the view model. create
 * copies them into a fresh instance for each launch, and invoke runs that instance's body straight
 * through. invokeSuspend builds one OtherSoundListItem per sound, in list order, flagged as
 * playing only when the state is PLAYING and its sound id matches.
 */
package app.soundboard;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model.Sound;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;

public final class BuildOtherSoundsItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List sounds;
    public final PlaybackState playback;
    public final SoundboardViewModel viewModel;

    public BuildOtherSoundsItems(List list, PlaybackState playbackState, SoundboardViewModel soundboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.sounds = list;
        this.playback = playbackState;
        this.viewModel = soundboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BuildOtherSoundsItems(this.sounds, this.playback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BuildOtherSoundsItems buildOtherSoundsItems = (BuildOtherSoundsItems) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        buildOtherSoundsItems.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.sounds;
        // If either input is null, nothing is posted and otherSoundsItems keeps its last value.
        if (list != null) {
            PlaybackState playbackState = this.playback;
            if (playbackState != null) {
                // Presized to the list's size, or to 10 when it is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Sound sound : (Iterable<Sound>) list) {
                    boolean isPlaying = false;
                    if (playbackState.state == PlaybackStatus.PLAYING) {
                        Integer soundId = playbackState.soundId;
                        // For example, PLAYING with soundId 7 flags only the sound with id 7, and
                        // PLAYING with a null soundId flags none.
                        if (soundId != null && soundId.intValue() == sound.getId()) {
                            isPlaying = true;
                        }
                    }
                    arrayList.add(new OtherSoundListItem(sound, isPlaying));
                }
                this.viewModel.otherSoundsItems.postValue(arrayList);
            }
        }
        return Unit.INSTANCE;
    }
}
