/*
 * Zero-argument providers tied to the recommended-sounds fragment: id 0 returns c() of its view
 * model owner, id 1 returns that owner's b(), and any other id returns the fragment itself.
 */
package app.soundboard;

public final class SoundboardLazyProvider extends E4.l_2 implements D4.a_2 {
    public final int id;
    public final RecommendedSoundsFragment viewModel;

    public SoundboardLazyProvider(RecommendedSoundsFragment recommendedSoundsFragment, int i) {
        super(0);
        this.id = i;
        this.viewModel = recommendedSoundsFragment;
    }

    @Override // D4.a_2
    public final Object m() {
        switch (this.id) {
            case 0:
                return this.viewModel.getViewModelOwner().c();
            case 1:
                return this.viewModel.getViewModelOwner().b();
            default:
                return this.viewModel;
        }
    }
}
