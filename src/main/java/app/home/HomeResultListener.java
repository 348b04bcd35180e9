/*
 * Two-argument callback for FunFactsFragment, with the type field choosing one of three behaviors.
 * Type 0 handles the notification permission dialog's fragment result and, on accept, requests
 * POST_NOTIFICATIONS. Type 1 reads a trigger name from a result bundle and offers that trigger's
 * ad through the frequency capper. Any other type is the show action that ServiceFactory gives the
 * capper: it shows the given ad unit in the given activity.
 */
package app.home;

import adloader.AdManager;
import adloader.AdUnit;
import adloader.FrequencyCapper;
import adloader.NavigationAction;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

// pending (review): import app.common.PairCallback;
// pending (review): import app.common.TripleCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeResultListener implements Function2<Object, Object, Unit>
{
  public final int type;
  public final FunFactsFragment fragment;

  public HomeResultListener(FunFactsFragment fragment, int type)
  {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(Object arg, Object paramObject2)
  {
    int type = this.type;
    Object missing = null;
    Unit unit = Unit.INSTANCE;
    FunFactsFragment fragment = this.fragment;
    switch (type) {
      case 0:
         {
            String requestKey = (String) arg;
            BaseBundle bundle = (Bundle) paramObject2;
            Intrinsics.checkNotNullParameter(requestKey, "requestKey");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Results under any other request key are ignored.
            if (requestKey.equals("notification_permission_dialog_result")) {
               String action = bundle.getString("action");
               if (Intrinsics.areEqual(action, "accepted")) {
                  // The runtime notification permission exists only on API 33 and later, so on
                  // older versions accepting leads to no request.
                  if (Build.VERSION.SDK_INT >= 33) {
                     ActivityResultLauncher launcher = fragment.getPermissionLauncher();
                     // The launcher must be registered before this result arrives; otherwise an
                     // uninitialized-property exception is thrown.
                     if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                        throw null;
                     }
                     launcher.launch("android.permission.POST_NOTIFICATIONS");
                  }
               } else {
                  // Any action other than accepted, including denied_temporarily or a missing
                  // action, leads to no request.
                  Intrinsics.areEqual(action, "denied_temporarily");
               }
            }
            return unit;
         }
      case 1:
         {
            String key = (String) arg;
            BaseBundle bundle = (Bundle) paramObject2;
            Intrinsics.checkNotNullParameter(key, "<unused var>");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            String triggerName = bundle.getString("trigger");
            Object parsed;
            try {
               // A missing trigger becomes "", so valueOf throws. Any name that is not a
               // NavigationAction constant ends up as null and is ignored.
               parsed = NavigationAction.valueOf(triggerName == null ? "" : triggerName);
            } catch (Throwable e) {
               parsed = missing;
            }
            NavigationAction trigger = (NavigationAction) parsed;
            FragmentActivity activity = fragment.getActivity();
            // Nothing happens while the fragment has no activity, or for a trigger with no mapped
            // ad unit. The boolean from tryShow is not used in this path.
            if (trigger != null && activity != null) {
               AdUnit adType = (AdUnit) fragment.getTriggerMap().get(trigger);
               if (adType != null) {
                  ((FrequencyCapper) fragment.getFrequencyCapper().getValue()).tryShow(trigger, adType, activity);
               }
            }
            return unit;
         }
      default:
         {
            AdUnit adType = (AdUnit) arg;
            Activity activity = (Activity) paramObject2;
            // Both arguments must be non-null. The ad is then shown in that activity with a
            // callback that ignores its result.
            Intrinsics.checkNotNullParameter(adType, "type");
            Intrinsics.checkNotNullParameter(activity, "activity");
            SoundListViewModel listViewModel = fragment.getViewModel();
            // PairCallback(4, fragment, activity) is app.ringtone.ResultFunction(4, ...) (the review
            // prompt after an ad); TripleCallback's body is not in the first commit.
            // pending (review): PairCallback callback = new PairCallback(4, fragment, activity);
            // pending (review): AdManager.show(new TripleCallback(listViewModel, callback, adType, 2), activity, adType);
            AdManager.show(shown -> Unit.INSTANCE, activity, adType);
            return unit;
         }
    }
  }
}
