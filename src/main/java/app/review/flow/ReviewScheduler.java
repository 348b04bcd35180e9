package app.review.flow;

import app.review.AppDependencies;
import app.review.InAppReviewHelper;
import app.review.ReviewPreference;
import app.support.WebviewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.time.Clock;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * The review prompt's state for one activity: its helper, the clock, the preferences that keep the
 * time of the last completed review flow, and Play's review manager. It is also the listener that
 * runs when the review flow completes.
 */
public final class ReviewScheduler implements OnCompleteListener<Void> {
    public final Activity activity;
    public final InAppReviewHelper ownerHandler;
    public final Clock clock;
    public final WebviewBinding preferences;
    public final ReviewManager manager;

    public ReviewScheduler(Activity activity, InAppReviewHelper ownerHandler) {
        this.activity = activity;
        this.ownerHandler = ownerHandler;
        this.clock = Clock.systemDefaultZone();
        this.preferences = new WebviewBinding(activity, activity.getSharedPreferences(activity.getString(2132018148), 0));
        this.manager = ReviewManagerFactory.create(activity);
    }

    /** After the review flow: stores the time of this request and resets the three counters. */
    @Override
    public final void onComplete(Task<Void> task) {
        WebviewBinding binding = this.preferences;

        // The key and the file name come from string resources, so renaming those
        // resources orphans the values already stored.
        String someKey = ((Context) binding.context).getString(2132018155);
        Intrinsics.checkNotNullExpressionValue(someKey, "getString(...)");
        long nowMillis = new Date().getTime();

        ((SharedPreferences) binding.preferences).edit().putLong(someKey, nowMillis).apply();

        AppDependencies deps = (AppDependencies) this.ownerHandler.configLazy.getValue();
        // Resets the three counters to 0. Each counter is a separate asynchronous apply,
        // so the resets are not atomic with each other or with the timestamp writes.
        deps.getDatabase().getPreferences().edit().putInt("preference_key_num_click_sound", 0).apply();
        deps.getDatabase().getPreferences().edit().putInt("preference_key_num_add_favorite_sound", 0).apply();
        deps.getDatabase().getPreferences().edit().putInt("preference_key_num_complete_ringtone_settings", 0).apply();

        Context ctx = deps.context;
        Intrinsics.checkNotNullParameter(ctx, "context");
        ReviewPreference.LAST_DAY_REQUESTED_REVIEW.getClass();
        // Despite the name, this is epoch milliseconds and not a day number.
        long lastDay = new Date().getTime();

        String prefKey = ctx.getString(2132018148);
        Intrinsics.checkNotNullExpressionValue(prefKey, "getString(...)");
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = ctx.getSharedPreferences(prefKey, 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");

        prefs.edit()
                .putLong("preference_key_last_day_requested_review", lastDay)
                .apply();
    }
}
