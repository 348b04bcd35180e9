package app.home;

import adloader.AdManager;
import adloader.AdUnit;
import adloader.FrequencyCapper;

import analytics.events.RemoteConfigKey;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.favorites.FavoritesRepository;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;
import app.prefs.Preferences;

import billing.AdFreeState;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import notifications.NotificationHelper;

/**
 * Lazy provider for FunFactsFragment. Types 0 and 3 to 6 build a service and any type above 6
 * builds the notification helper. Types 1 and 2 run side effects and return Unit.
 */
public final class ServiceFactory implements Function0<Object>
{
  public final int type;
  public final FunFactsFragment viewModel;

  public ServiceFactory(FunFactsFragment paramFunFactsFragment, int paramInt)
  {
    this.type = paramInt;
    this.viewModel = paramFunFactsFragment;
  }

  @Override
  public final Object invoke()
  {
    int type = this.type;
    Unit unit = Unit.INSTANCE;
    FunFactsFragment viewModel = this.viewModel;
    switch (type) {
      case 0:
         return new FrequencyCapper(new HomeResultListener(viewModel, 2));
      case 1:
         // Playback finished: STOPPED is published first. The end action runs only when the
         // setting is "end_of_playback" and no skip was requested.
         viewModel.getViewModel().playbackState.setValue(new PlaybackState(PlaybackStatus.STOPPED, null));
         if (!viewModel.soundStopped && viewModel.getRemoteConfig().getValue().getString(RemoteConfigKey.DIALOG_DISPLAY_TIMING).equals("end_of_playback")) {
            viewModel.maybeShowPermissionDialog();
         }
         // The skip flag is cleared every time, so it suppresses only one playback end.
         viewModel.soundStopped = false;
         return unit;
      case 2:
         // Ads are preloaded only while the fragment is added and has a context, and only for
         // non-premium users.
         if (viewModel.isAdded() && viewModel.getContext() != null && viewModel.isAdded()) {
            Context context = viewModel.getContext();
            if (context != null) {
               if (!AdFreeState.isAdFree()) {
                  // Preload every ad type bound to a trigger, once each
                  LinkedHashSet set = new LinkedHashSet<>();
                  set.addAll(viewModel.getCategoryMap().values());
                  for (AdUnit adType : (LinkedHashSet<AdUnit>) set) {
                     SoundListViewModel listViewModel = viewModel.getViewModel();
                     AdManager.load(adType, context, false, loaded -> Unit.INSTANCE);
                  }
                  // The extra ad type goes through prepare rather than load, and only when one is
                  // set.
                  AdUnit extraType = viewModel.getAnalyticsTarget();
                  if (extraType != null) {
                     SoundListViewModel listViewModel = viewModel.getViewModel();
                     AdManager.loadNativeAds(context, extraType, new ViewModelObserver(listViewModel, 0));
                  }
               }
            }
         }
         return unit;
      case 3:
         // The factory of the home list's view model.
         Context appContext = viewModel.requireContext().getApplicationContext();
         return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
               return (T) new SoundListViewModel(new Preferences(appContext));
            }
         };
      case 5:
         return new FavoritesRepository(viewModel.requireContext());
      case 6:
         return new Preferences(viewModel.requireContext());
      default:
         return new NotificationHelper(viewModel.requireContext());
    }
  }
}
