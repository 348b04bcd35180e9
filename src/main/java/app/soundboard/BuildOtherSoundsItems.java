package app.soundboard;

import java.util.ArrayList;
import java.util.List;

import playback.PlaybackState;
import playback.PlaybackStatus;

import q4.t_2;

import sounds.Sound;

/**
 * Marks which sound in the list is currently playing and posts the resulting rows to
 * otherSoundsItems.
 */
public final class BuildOtherSoundsItems extends w4.g implements D4.c_2 {
    public final List sounds;
    public final PlaybackState playback;
    public final SoundboardViewModel viewModel;

    public BuildOtherSoundsItems(List list, PlaybackState playbackState, SoundboardViewModel soundboardViewModel, u4.d_2 continuation) {
        super(2, continuation);
        this.sounds = list;
        this.playback = playbackState;
        this.viewModel = soundboardViewModel;
    }

    @Override // w4.g
    public final u4.d_2 a(Object obj, u4.d_2 continuation) {
        return new BuildOtherSoundsItems(this.sounds, this.playback, this.viewModel, continuation);
    }

    @Override // D4.c_2
    public final Object l(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it.
        BuildOtherSoundsItems buildOtherSoundsItems = (BuildOtherSoundsItems) a((a6.v_2) obj, (u4.d_2) obj2);
        t_2 unit = t_2.a;
        buildOtherSoundsItems.q(unit);
        return unit;
    }

    @Override // w4.g
    public final Object q(Object obj) {
        J4.C_2.P(obj);
        List list = this.sounds;
        // If either the sound list or the playback state is null, nothing is posted and the
        // previous rows stay.
        if (list != null) {
            PlaybackState playbackState = this.playback;
            if (playbackState != null) {
                ArrayList arrayList = new ArrayList(r4.m_2.P(list, 10));
                for (Sound sound : (Iterable<Sound>) list) {
                    boolean isPlaying = false;
                    // Example: PLAYING with soundId 7 over ids [3, 7] gives [false, true]. STOPPED
                    // gives all false.
                    if (playbackState.status == PlaybackStatus.PLAYING) {
                        Integer soundId = playbackState.soundId;
                        if (soundId != null && soundId.intValue() == sound.id) {
                            isPlaying = true;
                        }
                    }
                    arrayList.add(new OtherSoundListItem(sound, isPlaying));
                }
                this.viewModel.otherSoundsItems.i(arrayList);
            }
        }
        return t_2.a;
    }
}
