/*
 * Mediator source callbacks that rebuild the other-sounds rows when either input changes. Id 0
 * takes a new sound list and reads the current playback state, and any other id takes a new
 * playback state and reads the current sound list. Each launches a BuildOtherSoundsItems job on
 * the IO dispatcher in the view model's scope, so the jobs are cancelled with the view model and
 * their result arrives through postValue.
 */
package app.soundboard;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.playback.PlaybackState;

public final class SoundboardUpdater implements Function1 {
    public final int id;
    public final SoundboardViewModel viewModel;

    public SoundboardUpdater(SoundboardViewModel soundboardViewModel, int i) {
        this.id = i;
        this.viewModel = soundboardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                List list = (List) obj;
                SoundboardViewModel soundboardViewModel = this.viewModel;
                // A value posted but not yet delivered is not visible to getValue here.
                PlaybackState playbackState = (PlaybackState) soundboardViewModel.playbackState.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(soundboardViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BuildOtherSoundsItems(list, playbackState, soundboardViewModel, null));
                break;
            default:
                PlaybackState playbackState2 = (PlaybackState) obj;
                SoundboardViewModel soundboardViewModel2 = this.viewModel;
                List list2 = (List) soundboardViewModel2.otherSounds.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(soundboardViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BuildOtherSoundsItems(list2, playbackState2, soundboardViewModel2, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
