/*
 * Builds or runs what FunFactsFragment needs, chosen by type. The frequency capper is given a
 * HomeResultListener of type 2 as its show action. One side-effect type resets playback to stopped
 * and may show the permission dialog. The other preloads ads while the fragment is attached.
 */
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
  public final FunFactsFragment fragment;

  public ServiceFactory(FunFactsFragment fragment, int type)
  {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke()
  {
    int type = this.type;
    Unit unit = Unit.INSTANCE;
    FunFactsFragment fragment = this.fragment;
    switch (type) {
      case 0:
         return new FrequencyCapper(new HomeResultListener(fragment, 2));
      case 1:
         fragment.getViewModel().playbackState.setValue(new PlaybackState(PlaybackStatus.STOPPED, null));
         // The dialog is considered only when soundStopped is false and the remote config timing
         // is end_of_playback. soundStopped is then cleared either way, so it affects only this
         // one call.
         if (!fragment.soundStopped && fragment.getRemoteConfig().getValue().getString(RemoteConfigKey.DIALOG_DISPLAY_TIMING).equals("end_of_playback")) {
            fragment.maybeShowPermissionDialog();
         }
         fragment.soundStopped = false;
         return unit;
      case 2:
         // Runs only while the fragment is attached and has a context, and ad-free users load
         // nothing.
         if (fragment.isAdded() && fragment.getContext() != null && fragment.isAdded()) {
            Context context = fragment.getContext();
            if (context != null) {
               if (!AdFreeState.isAdFree()) {
                  // Preload every ad type bound to a trigger, once each
                  LinkedHashSet set = new LinkedHashSet<>();
                  // The set drops duplicate ad units mapped from several triggers and keeps
                  // first-seen order. For example, three triggers mapped to two units give two
                  // loads.
                  set.addAll(fragment.getTriggerMap().values());
                  for (AdUnit adType : (LinkedHashSet<AdUnit>) set) {
                     SoundListViewModel listViewModel = fragment.getViewModel();
                     // Each load's result is ignored by its callback.
                     AdManager.load(adType, context, false, loaded -> Unit.INSTANCE);
                  }
                  // The native ad unit, when set, is loaded separately with a type 0
                  // ViewModelObserver on the list view model as its callback.
                  AdUnit extraType = fragment.getNativeAdUnit();
                  if (extraType != null) {
                     SoundListViewModel listViewModel = fragment.getViewModel();
                     AdManager.loadNativeAds(context, extraType, new ViewModelObserver(listViewModel, 0));
                  }
               }
            }
         }
         return unit;
      case 3:
         // The factory of the home list's view model.
         Context appContext = fragment.requireContext().getApplicationContext();
         // The application context is captured, so the Preferences inside the view model hold that
         // context and not the fragment's.
         return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
               // modelClass is ignored, and every create call returns a new SoundListViewModel
               // through an unchecked cast.
               return (T) new SoundListViewModel(new Preferences(appContext));
            }
         };
      case 5:
         return new FavoritesRepository(fragment.requireContext());
      case 6:
         return new Preferences(fragment.requireContext());
      default:
         return new NotificationHelper(fragment.requireContext());
    }
  }
}
