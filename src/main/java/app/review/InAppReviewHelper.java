package app.review;

import analytics.events.RemoteConfigKey;

import app.review.flow.ReviewScheduler;
import app.support.WebviewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewManager;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

/** A class for managing in-app reviews. */
public final class InAppReviewHelper {
  /** The activity that the app is running in. */
  public final Activity activity;
  public final Lazy configLazy;
  public final Lazy reviewManagerLazy;

  /**
   * Neither the dependencies nor the scheduler is built until requestReview first reads them.
   */
  public InAppReviewHelper(Activity activity) {
    this.activity = activity;

    LazyFactory config = new LazyFactory(this, 0);
    this.configLazy = LazyKt.lazy(config);

    LazyFactory review = new LazyFactory(this, 1);
    this.reviewManagerLazy = LazyKt.lazy(review);
  }

  /** Requests an in-app review if the user has met certain criteria. */
  public final void requestReview() {
    ReviewScheduler reviewManager = (ReviewScheduler) reviewManagerLazy.getValue();
    // The dependencies come from the scheduler's owner.
    AppDependencies deps = (AppDependencies) reviewManager.ownerHandler.configLazy.getValue();

    // Check whether the user has met certain criteria
    Context context = deps.context;
    // The value must not be null, since equals is called on it.
    String logicVersion = deps.store.getString(RemoteConfigKey.IN_APP_REVIEW_LOGIC_VERSION);
    // "new_logic" needs at least 5 sound clicks and one favourite or one completed ringtone setup.
    // "disabled" never requests a review. Any other value needs 10 clicks and 2 of either.
    if (logicVersion.equals("new_logic")) {
      LocalDateTime now = LocalDateTime.now();
      ReviewPreference lastDayKey = ReviewPreference.LAST_DAY_REQUESTED_REVIEW;
      String preferencesName = context.getString(2132018148);
      SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
      // If nothing is stored, the enum's default timestamp is used. Epoch millis are read in the
      // device's default zone.
      LocalDateTime lastRequested = LocalDateTime.ofInstant(Instant.ofEpochMilli(sharedPreferences.getLong("preference_key_last_day_requested_review",
          lastDayKey.defaultValue)), TimeZone.getDefault().toZoneId());
      // DAYS.between counts whole days, so 71 hours gives 2 and stops the request.
      if (ChronoUnit.DAYS.between(lastRequested, now) < 3L) return;
      int numClickSoundCount = deps.getDatabase().getPreferences().getInt("preference_key_num_click_sound", 0);
      if (numClickSoundCount < 5) return;
      int numAddFavoriteSoundCount = deps.getDatabase().getPreferences().getInt("preference_key_num_add_favorite_sound", 0);
      int numCompleteRingtoneSettingsCount = deps.getDatabase().getPreferences().getInt("preference_key_num_complete_ringtone_settings", 0);
      // The request stops only when both counts are below 1; reaching 1 in either one passes.
      if (numAddFavoriteSoundCount < 1 && numCompleteRingtoneSettingsCount < 1) return;
    } else if (logicVersion.equals("disabled")) return;
    else {
      LocalDateTime now = LocalDateTime.now();
      ReviewPreference lastDayKey = ReviewPreference.LAST_DAY_REQUESTED_REVIEW;
      String preferencesName = context.getString(2132018148);
      SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
      LocalDateTime lastRequested = LocalDateTime.ofInstant(Instant.ofEpochMilli(sharedPreferences.getLong("preference_key_last_day_requested_review",
          lastDayKey.defaultValue)), TimeZone.getDefault().toZoneId());
      if (ChronoUnit.DAYS.between(lastRequested, now) < 3L) return;
      int numClickSoundCount = deps.getDatabase().getPreferences().getInt("preference_key_num_click_sound", 0);
      if (numClickSoundCount < 10) return;
      int numAddFavoriteSoundCount = deps.getDatabase().getPreferences().getInt("preference_key_num_add_favorite_sound", 0);
      int numCompleteRingtoneSettingsCount = deps.getDatabase().getPreferences().getInt("preference_key_num_complete_ringtone_settings", 0);
      if (numAddFavoriteSoundCount < 2 && numCompleteRingtoneSettingsCount < 2) return;
    }

    // Check whether the last request was made at least three days ago
    LocalDateTime now = LocalDateTime.now(reviewManager.clock);
    WebviewBinding preferences = reviewManager.preferences;
    String lastRequestKey = ((Context) preferences.context).getString(2132018155);
    LocalDateTime lastRequested = LocalDateTime.ofInstant(Instant.ofEpochMilli(((SharedPreferences) preferences.preferences)
        .getLong(lastRequestKey, 0L)), TimeZone.getDefault().toZoneId());
    if (ChronoUnit.DAYS.between(lastRequested, now) < 3L) return;

    // Request an in-app review
    ReviewManager manager = reviewManager.manager;
    Activity activity = reviewManager.activity;
    // The flow is launched only when the request succeeds; its completion is handed to the
    // scheduler, which stores the time and resets the counters.
    manager.requestReviewFlow().addOnCompleteListener(request -> {
      if (request.isSuccessful()) {
        manager.launchReviewFlow(activity, request.getResult()).addOnCompleteListener(reviewManager);
      }
    });
  }
}
