/*
 * Given all sounds and a chosen id, posts the matching sound to selectedSound and up to ten of the
 * other sounds, in random order, to otherSounds. create copies the captured inputs into a new
 * instance for each launch, and invoke runs it at once. selectRecommendedSound starts it on the IO
 * dispatcher, which is why both results go out with postValue.
 */
package app.soundboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model.Sound;

public final class SelectSoundAndShuffle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Collection sounds;
    public final SoundboardViewModel viewModel;
    public final Integer selectedId;

    public SelectSoundAndShuffle(Collection collection, SoundboardViewModel soundboardViewModel, Integer num, Continuation continuation) {
        super(2, continuation);
        this.sounds = collection;
        this.viewModel = soundboardViewModel;
        this.selectedId = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectSoundAndShuffle(this.sounds, this.viewModel, this.selectedId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectSoundAndShuffle selectSoundAndShuffle = (SelectSoundAndShuffle) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectSoundAndShuffle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List shuffled;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = this.sounds;
        Sound sound = null;
        if (iterable != null) {
            // Stops at the first match, so with duplicate ids the earliest sound wins; with no
            // match or a null collection, null is posted.
            for (Object next : iterable) {
                if (((Sound) next).getId() == this.selectedId.intValue()) {
                    sound = (Sound) next;
                    break;
                }
            }
        }
        SoundboardViewModel soundboardViewModel = this.viewModel;
        soundboardViewModel.selectedSound.postValue(sound);
        if (iterable != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                // Every sound carrying the selected id is dropped, so no copy of it appears among
                // the others.
                if (((Sound) obj2).getId() != this.selectedId.intValue()) {
                    arrayList.add(obj2);
                }
            }
            // Up to 10 of the remaining sounds in random order
            List mutableList = CollectionsKt.toMutableList((Collection) arrayList);
            // The copy is mutable because shuffle works in place. For example, 25 remaining sounds
            // yield 10 random ones, while 4 yield all 4 reordered.
            Collections.shuffle(mutableList);
            shuffled = CollectionsKt.take(mutableList, 10);
        } else {
            // A null collection still posts an empty list, so the other-sounds rows are cleared.
            shuffled = CollectionsKt.emptyList();
        }
        soundboardViewModel.otherSounds.postValue(shuffled);
        return Unit.INSTANCE;
    }
}
