package app.home;

import J4.C_2;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import app.ads.AdLoader;
import app.ads.AdTrigger;
import app.ads.AdTriggerHandler;
import app.ads.AdType;
import app.common.PairCallback;
import app.common.TripleCallback;

import java.util.LinkedHashMap;

/**
 * Result and ad callbacks for the fragment. Type 0 handles the notification dialog result, type 1
 * an ad trigger request, and any other type shows an ad of the given type.
 */
public final class HomeResultListener implements D4.c_2
{
  public final int type;
  public final FunFactsFragment viewModel;

  public HomeResultListener(FunFactsFragment paramFunFactsFragment, int paramInt)
  {
    this.type = paramInt;
    this.viewModel = paramFunFactsFragment;
  }

  @Override
  public final Object l(Object arg, Object paramObject2)
  {
    int type = this.type;
    Object missing = null;
    q4.t_2 unit = q4.t_2.a;
    FunFactsFragment viewModel = this.viewModel;
    switch (type) {
      case 0:
         {
            String requestKey = (String) arg;
            BaseBundle bundle = (Bundle) paramObject2;
            E4.j.e(requestKey, "requestKey");
            E4.j.e(bundle, "bundle");
            if (requestKey.equals("notification_permission_dialog_result")) {
               String action = bundle.getString("action");
               if (E4.j.a(action, "accepted")) {
                  // The POST_NOTIFICATIONS runtime request exists only from API 33, so on older
                  // versions accepting does nothing here.
                  if (Build.VERSION.SDK_INT >= 33) {
                     g0.r_2 launcher = viewModel.requestNotificationPermissionLauncher;
                     if (launcher == null) {
                        E4.j.k("requestNotificationPermissionLauncher");
                        throw null;
                     }
                     launcher.a("android.permission.POST_NOTIFICATIONS");
                  }
               } else {
                  // Any action other than "accepted" leads to no request.
                  E4.j.a(action, "denied_temporarily");
               }
            }
            return unit;
         }
      case 1:
         {
            String key = (String) arg;
            BaseBundle bundle = (Bundle) paramObject2;
            E4.j.e(key, "<unused var>");
            E4.j.e(bundle, "bundle");
            String triggerName = bundle.getString("trigger");
            Object parsed;
            try {
               // A missing trigger becomes "", so valueOf throws. Any name that is not an
               // AdTrigger constant ends up as null and is ignored.
               parsed = AdTrigger.valueOf(triggerName == null ? "" : triggerName);
            } catch (Throwable e) {
               parsed = C_2.o(e);
            }
            AdTrigger trigger = (AdTrigger) (!(parsed instanceof q4.j) ? parsed : missing);
            i.g activity = viewModel.h();
            if (trigger != null && activity != null) {
               AdType adType = (AdType) viewModel.getTriggerAdTypes().get(trigger);
               // The tryShow result is ignored here, so no prompt follows a failed show.
               if (adType != null) {
                  ((AdTriggerHandler) viewModel.adTriggerHandler.getValue()).tryShow(trigger, adType, activity);
               }
            }
            return unit;
         }
      default:
         {
            AdType adType = (AdType) arg;
            Activity activity = (Activity) paramObject2;
            E4.j.e(adType, "type");
            E4.j.e(activity, "activity");
            SoundListViewModel listViewModel = viewModel.getSoundListViewModel();
            PairCallback callback = new PairCallback(4, viewModel, activity);
            LinkedHashMap cache = AdLoader.cache;
            AdLoader.show(new TripleCallback(listViewModel, callback, adType, 2), activity, adType);
            return unit;
         }
    }
  }
}
