/*
 * Lazy provider bound to a HomeActivity, with type choosing what m() returns. Types 0 to 3
 * construct a ContextService, UserPrompt, SessionController or ScreenTracker from the activity.
 * Any other type adds a new banner view to the activity's container, registers an
 * AdBannerLayoutListener for it and returns Unit, so that branch is used for its effect.
 */
package app.home;

import analytics.events.ScreenTracker;

import android.widget.FrameLayout;

import androidx.lifecycle.g0_2;

import app.common.ContextService;
import app.core.ActivityBinding;
import app.prompt.UserPrompt;
import app.session.SessionController;

import solsario.cat_sound_android.HomeActivity;

public final class HomeViewFactory implements D4.a_2 {
    public final int type;
    public final HomeActivity activity;

    public HomeViewFactory(HomeActivity homeactivity, int type) {
        this.type = type;
        this.activity = homeactivity;
    }

    @Override
    public final Object m() {
        int type = this.type;
        HomeActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    int stable = HomeActivity.stable;
                    return new ContextService(activity, 2);
                }
            case 1:
                {
                    int stable = HomeActivity.stable;
                    return new UserPrompt(activity);
                }
            case 2:
                {
                    int stable = HomeActivity.stable;
                    return new SessionController(activity, g0_2.f(activity.z), false);
                }
            case 3:
                {
                    int stable = HomeActivity.stable;
                    return new ScreenTracker(activity);
                }
            default:
                {
                    int stable = HomeActivity.stable;
                    J1.h_2 adView = new J1.h_2(activity);
                    // The activity's binding must be set before this branch runs; a null binding
                    // ends in an exception before anything is added.
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        E4.j.k("binding");
                        throw null;
                    }
                    ((FrameLayout) binding.container).addView(adView);
                    // The listener stays registered, so it runs on later layout passes too. The
                    // activity's adLayoutDone flag is what limits the banner setup to once.
                    ActivityBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        E4.j.k("binding");
                        throw null;
                    }
                    // The banner is sized once the container has been laid out
                    ((FrameLayout) binding1.container).getViewTreeObserver().addOnGlobalLayoutListener(new AdBannerLayoutListener(activity, adView));
                    return q4.t_2.a;
                }
        }
    }
}
