/*
 * Handles a value sent to a SoundListViewModel. Kind 0 stores the received list as the native ads,
 * and every other kind ignores its argument and rebuilds the view model's items.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelObserver implements Function1 {
    public final int kind;
    public final SoundListViewModel viewModel;

    public ViewModelObserver(SoundListViewModel soundListViewModel, int i) {
        this.kind = i;
        this.viewModel = soundListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                MutableStateFlow h = this.viewModel.nativeAdsFlow;
                // A StateFlow skips values equal to its current one, so only a changed ad list
                // reaches the mediator and triggers a rebuild.
                h.setValue(list);
                return Unit.INSTANCE;
            case 1:
                SoundListViewModel.rebuildItems(this.viewModel);
                return Unit.INSTANCE;
            case 2:
                SoundListViewModel.rebuildItems(this.viewModel);
                return Unit.INSTANCE;
            // Kind 3 (native ads) and kind 4 (playback state) both reach this default case.
            default:
                SoundListViewModel.rebuildItems(this.viewModel);
                return Unit.INSTANCE;
        }
    }
}
