package app.soundboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sounds.Sound;

/**
 * Picks the selected sound by id and posts a shuffled set of the other sounds.
 */
public final class SelectSoundAndShuffle extends w4.g implements D4.c_2 {
    public final Collection sounds;
    public final SoundboardViewModel viewModel;
    public final Integer selectedId;

    public SelectSoundAndShuffle(Collection collection, SoundboardViewModel soundboardViewModel, Integer num, u4.d_2 continuation) {
        super(2, continuation);
        this.sounds = collection;
        this.viewModel = soundboardViewModel;
        this.selectedId = num;
    }

    @Override // w4.g
    public final u4.d_2 a(Object obj, u4.d_2 continuation) {
        return new SelectSoundAndShuffle(this.sounds, this.viewModel, this.selectedId, continuation);
    }

    @Override // D4.c_2
    public final Object l(Object obj, Object obj2) {
        SelectSoundAndShuffle selectSoundAndShuffle = (SelectSoundAndShuffle) a((a6.v_2) obj, (u4.d_2) obj2);
        q4.t_2 unit = q4.t_2.a;
        selectSoundAndShuffle.q(unit);
        return unit;
    }

    @Override // w4.g
    public final Object q(Object obj) {
        List shuffled;
        J4.C_2.P(obj);
        Iterable iterable = this.sounds;
        Sound sound = null;
        // selectedId is unboxed for each element, so it must be non-null whenever sounds is
        // non-null.
        if (iterable != null) {
            for (Object next : iterable) {
                if (((Sound) next).id == this.selectedId.intValue()) {
                    sound = (Sound) next;
                    break;
                }
            }
        }
        // The first sound whose id matches is selected. With no match or no sounds, selectedSound
        // is set to null.
        SoundboardViewModel soundboardViewModel = this.viewModel;
        soundboardViewModel.selectedSound.i(sound);
        if (iterable != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                // Every sound with the selected id is left out, not only the first match.
                if (((Sound) obj2).id != this.selectedId.intValue()) {
                    arrayList.add(obj2);
                }
            }
            // Up to 10 of the remaining sounds in random order
            List mutableList = r4.k.G0(arrayList);
            Collections.shuffle(mutableList);
            shuffled = r4.k.B0(10, mutableList);
        } else {
            shuffled = r4.t_2.z;
        }
        soundboardViewModel.otherSounds.i(shuffled);
        return q4.t_2.a;
    }
}
