/*
 * Zero-argument callbacks for the recommended-sounds fragment. Id 0 builds a PagesFunction over
 * the fragment's pages with id 2, and any other id records playback as STOPPED with no sound, then
 * returns t_2.a.
 */
package app.soundboard;

import playback.PlaybackStatus;

import q4.t_2;

import ringtone.PagesFunction;

public final class SoundboardFunction implements D4.a_2 {
    public final int id;
    public final RecommendedSoundsFragment viewModel;

    public SoundboardFunction(RecommendedSoundsFragment recommendedSoundsFragment, int i) {
        this.id = i;
        this.viewModel = recommendedSoundsFragment;
    }

    @Override // D4.a_2
    public final Object m() {
        switch (this.id) {
            case 0:
                return new PagesFunction(this.viewModel.getPages(), 2);
            default:
                this.viewModel.getRecommendationViewModel().setPlaybackState(PlaybackStatus.STOPPED, null);
                return t_2.a;
        }
    }
}
