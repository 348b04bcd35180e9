package app.home;

import analytics.events.SettingKey;
import analytics.events.SettingsRepository;

import android.content.Context;

import app.ads.AdLoader;
import app.ads.AdTriggerHandler;
import app.ads.AdType;
import app.billing.PremiumStatus;
import app.common.ContextService;
import app.common.PairCallback;
import app.daily.DailySoundRepository;
import app.favorites.FavoritesRepository;
import app.player.PlaybackEvent;
import app.player.PlaybackState;
import app.stats.UsageStats;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Lazy provider for FunFactsFragment. Types 0 and 3 to 6 build a service and any type above 6
 * builds the daily sound repository. Types 1 and 2 run side effects and return Unit.
 */
public final class ServiceFactory implements D4.a_2
{
  public final int type;
  public final FunFactsFragment viewModel;

  public ServiceFactory(FunFactsFragment paramFunFactsFragment, int paramInt)
  {
    this.type = paramInt;
    this.viewModel = paramFunFactsFragment;
  }

  @Override
  public final Object m()
  {
    int type = this.type;
    q4.t_2 unit = q4.t_2.a;
    FunFactsFragment viewModel = this.viewModel;
    switch (type) {
      case 0:
         return new AdTriggerHandler(new HomeResultListener(viewModel, 2));
      case 1:
         // Playback finished: STOPPED is published first. The end action runs only when the
         // setting is "end_of_playback" and no skip was requested.
         viewModel.getSoundListViewModel().playbackEvents.i(new PlaybackEvent(PlaybackState.STOPPED, null));
         if (!viewModel.skipEndAction && ((SettingsRepository) viewModel.settings.getValue()).getString(SettingKey.PLAYBACK_END_MODE).equals("end_of_playback")) {
            viewModel.runEndAction();
         }
         // The skip flag is cleared every time, so it suppresses only one playback end.
         viewModel.skipEndAction = false;
         return unit;
      case 2:
         // Ads are preloaded only while the fragment is added and has a context, and only for
         // non-premium users.
         if (viewModel.r() && viewModel.j() != null && viewModel.r()) {
            Context context = viewModel.j();
            if (context != null) {
               PremiumStatus status = PremiumStatus.INSTANCE;
               if (!PremiumStatus.isPremium()) {
                  // Preload every ad type bound to a trigger, once each
                  LinkedHashSet set = new LinkedHashSet<>();
                  set.addAll(viewModel.getTriggerAdTypes().values());
                  for (AdType adType : (LinkedHashSet<AdType>) set) {
                     SoundListViewModel listViewModel = viewModel.getSoundListViewModel();
                     E4.j.e(adType, "type");
                     LinkedHashMap cache = AdLoader.cache;
                     AdLoader.load(adType, context, false, new PairCallback(5, listViewModel, adType));
                  }
                  // The extra ad type goes through prepare rather than load, and only when one is
                  // set.
                  AdType extraType = viewModel.getExtraAdType();
                  if (extraType != null) {
                     SoundListViewModel listViewModel = viewModel.getSoundListViewModel();
                     LinkedHashMap cache = AdLoader.cache;
                     AdLoader.prepare(context, extraType, new FragmentTask(listViewModel, 0));
                  }
               }
            }
         }
         return unit;
      case 3:
         return new ContextService(viewModel.M(), 4);
      case 4:
         return new ContextService(viewModel.M(), 2);
      case 5:
         return new FavoritesRepository(viewModel.M());
      case 6:
         return new UsageStats(viewModel.M());
      default:
         return new DailySoundRepository(viewModel.M());
    }
  }
}
