/*
 * Sizes and loads the home screen's banner the first time the activity's container is laid out.
 * HomeViewFactory adds the banner view and registers this listener on the container's view tree
 * observer. The activity's adLayoutDone flag turns every later layout pass into a no-op. Nothing
 * is loaded for premium users, when no banner unit id is configured, or when
 * ConsentManager.consentInformation is null or its a() returns false. The width comes from the
 * container, or from the window when the container has no width yet. The height comes from a
 * width-based table capped by the screen height.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ads.AdLoader;
import app.ads.ConsentManager;
import app.billing.PremiumStatus;
import app.core.ActivityBinding;
import app.model.AdConfig;

import com.google.android.gms.internal.ads.fu;

import java.util.LinkedHashMap;

import solsario.cat_sound_android.HomeActivity;

import x2.M;

public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final HomeActivity activity;

   public final J1.h_2 adView;

   public AdBannerLayoutListener(HomeActivity homeactivity, J1.h_2 adView) {
      this.activity = homeactivity;
      this.adView = adView;
   }

   @Override
   public final void onGlobalLayout() {
      HomeActivity activity = this.activity;
      // The flag is set before any other check. So the setup is tried at most once per activity,
      // even when this attempt stops early for a premium user, an empty unit id or no consent.
      if (!activity.adLayoutDone) {
         activity.adLayoutDone = true;
         ActivityBinding binding = activity.binding;
         if (binding == null) {
            E4.j.k("binding");
            throw null;
         }
         View view = (FrameLayout) binding.container;
         WindowManager windowManager = activity.getWindowManager();
         E4.j.d(windowManager, "getWindowManager(...)");
         PremiumStatus status = PremiumStatus.INSTANCE;
         if (!PremiumStatus.isPremium()) {
            AdConfig adConfig = activity.adConfig;
            String unitId;
            if (adConfig != null) {
               unitId = adConfig.bannerUnitId;
            } else {
               // Without a config the unit id is empty, which the next check treats the same as an
               // unconfigured banner.
               unitId = "";
            }
            if (unitId.length() != 0) {
               HomeViewModel homeViewModel = (HomeViewModel) activity.homeViewModel.getValue();
               LinkedHashMap cache = AdLoader.cache;
               Context context = view.getContext();
               E4.j.d(context, "getContext(...)");
               if (!PremiumStatus.isPremium()) {
                  M consentInformation = ConsentManager.consentInformation;
                  if (consentInformation != null ? consentInformation.a() : false) {
                     float width = view.getWidth();
                     // A width of zero means the container has not been measured yet, so the whole
                     // window width in pixels is used instead. API 30 and later read it from the
                     // current window metrics, and older versions from the default display.
                     if (width == 0.0F) {
                        int windowWidth;
                        if (Build.VERSION.SDK_INT >= 30) {
                           windowWidth = windowManager.getCurrentWindowMetrics().getBounds().width();
                        } else {
                           DisplayMetrics metrics = new DisplayMetrics();
                           windowManager.getDefaultDisplay().getMetrics(metrics);
                           windowWidth = metrics.widthPixels;
                        }
                        width = windowWidth;
                     }
                     // Pixels are converted to dp and truncated, for example a 1080 px container
                     // at density 2.625 gives 411 dp.
                     int widthDp = (int) (width / context.getResources().getDisplayMetrics().density);
                     J1.g defaultSize = J1.g.i;
                     fu adsState = T1.e_2.b;
                     // Screen height in dp comes from the application context's resources when
                     // there is one. If the resources, their display metrics or their
                     // configuration are missing, -1 marks the height as unknown and the fixed
                     // J1.g.k size is used.
                     Resources resources = (context.getApplicationContext() != null
                           ? context.getApplicationContext() : context).getResources();
                     DisplayMetrics displayMetrics;
                     int screenHeightDp;
                     if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                           && resources.getConfiguration() != null) {
                        screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                     } else {
                        screenHeightDp = -1;
                     }
                     J1.g adSize;
                     if (screenHeightDp == -1) {
                        adSize = J1.g.k;
                     } else {
                        // Banner height is capped at 15% of the screen height
                        int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
                        // Height steps by width. Above 655 dp it scales 90 per 728, 633 to 655
                        // gives 81, 527 to 632 scales 60 per 468, 433 to 526 gives 68, and
                        // narrower widths scale 50 per 320. The result is cut to maxHeight and
                        // then raised to at least 50. Example: 411 dp on an 800 dp tall screen
                        // gives round(411/320*50)=64 and maxHeight min(90,120)=90, so 64. Because
                        // the floor comes last, a 300 dp tall screen with maxHeight 45 still gets
                        // 50.
                        int height = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                              : widthDp > 632 ? 81
                              : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                              : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), maxHeight), 50);
                        adSize = new J1.g(widthDp, height);
                     }
                     adSize.d = true;
                     J1.j bannerView = this.adView;
                     // Size and unit id are both set on the banner before a(...) is called with a
                     // J1.f_2 wrapping a new d4.c_2.
                     bannerView.setAdSize(adSize);
                     bannerView.setAdUnitId(unitId);
                     d4.c_2 builder = new d4.c_2(14, (byte) 0);
                     bannerView.a(new J1.f_2(builder));
                     return;
                  }
               }
            }
         }
      }
   }
}
