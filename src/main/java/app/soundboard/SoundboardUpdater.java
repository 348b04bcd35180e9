package app.soundboard;

import androidx.lifecycle.g0_2;

import java.util.List;

import playback.PlaybackState;

import q4.t_2;

public final class SoundboardUpdater implements D4.b_2 {
    public final int id;
    public final SoundboardViewModel viewModel;

    public SoundboardUpdater(SoundboardViewModel soundboardViewModel, int i) {
        this.id = i;
        this.viewModel = soundboardViewModel;
    }

    @Override // D4.b_2
    public final Object i(Object obj) {
        // Both branches rebuild the item list. Id 0 pairs a new sound list with the current
        // playback state. Other ids pair a new playback state with the current sound list. Either
        // change alone refreshes the rows.
        switch (this.id) {
            case 0:
                List list = (List) obj;
                SoundboardViewModel soundboardViewModel = this.viewModel;
                PlaybackState playbackState = (PlaybackState) soundboardViewModel.playbackState.d();
                a6.w_2.o(g0_2.i(soundboardViewModel), app.coroutines.E_2.b, 0, new BuildOtherSoundsItems(list, playbackState, soundboardViewModel, null), 2);
                break;
            default:
                PlaybackState playbackState2 = (PlaybackState) obj;
                SoundboardViewModel soundboardViewModel2 = this.viewModel;
                List list2 = (List) soundboardViewModel2.otherSounds.d();
                a6.w_2.o(g0_2.i(soundboardViewModel2), app.coroutines.E_2.b, 0, new BuildOtherSoundsItems(list2, playbackState2, soundboardViewModel2, null), 2);
                break;
        }
        return t_2.a;
    }
}
