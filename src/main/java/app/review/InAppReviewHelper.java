/*
 * Decides whether to ask for an in-app review and, if it should, starts the Play review flow. Two
 * Lazy fields filled by LazyFactory hold the dependencies (kind 0) and a ReviewScheduler (kind 1).
 * requestReview passes through a remote config gate, then a three-day check on the scheduler's own
 * stored time, and only then builds a review task. That task fails at once when no service
 * connection exists, or is completed later by work posted to the connector's handler; a
 * ReviewFlowListener is attached to the task either way.
 */
package app.review;

import analytics.events.RemoteConfigKey;

import app.api.StatusException;
import app.function.Mapper;
import app.core.DelegatingHandler;
import app.listener.ReviewFlowListener;
import app.playreview.RequestFlowCall;
import app.playreview.ReviewClient;
import app.playreview.ReviewService;
import app.playreview.errors.ReviewErrors;
import app.playreview.logging.PlayLogger;
import app.playreview.service.ConnectorTask;
import app.playreview.service.ServiceConnector;
import app.review.flow.ReviewScheduler;
import app.support.TaskResults;
import app.support.WebviewBinding;
import app.task.TaskDispatcher;
import app.tasks.PendingTask;
import app.tasks.TaskSource;
import app.util.Lazy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/** A class for managing in-app reviews. */
public final class InAppReviewHelper {
  /** The activity that the app is running in. */
  public final Activity activity;
  /**
   * Built by LazyFactory kind 0 as AppDependencies over the activity, on first getValue.
   */
  public final Lazy configLazy;
  /**
   * Built by LazyFactory kind 1 as a ReviewScheduler holding a DelegatingHandler that targets this
   * helper.
   */
  public final Lazy reviewManagerLazy;

  public InAppReviewHelper(Activity activity) {
    this.activity = activity;

    LazyFactory config = new LazyFactory(this, 0);
    this.configLazy = new Lazy(config);

    LazyFactory review = new LazyFactory(this, 1);
    this.reviewManagerLazy = new Lazy(review);
  }

  /** Requests an in-app review if the user has met certain criteria. */
  public final void requestReview() {
    ReviewScheduler reviewManager = (ReviewScheduler) reviewManagerLazy.getValue();
    // Dependencies come from the configLazy of whichever helper the scheduler's owner handler
    // targets.
    AppDependencies deps = (AppDependencies) ((InAppReviewHelper) reviewManager.ownerHandler.target).configLazy.getValue();

    // Check whether the user has met certain criteria
    Context context = deps.context;
    String logicVersion = deps.store.getString(RemoteConfigKey.IN_APP_REVIEW_LOGIC_VERSION);
    // "new_logic" needs at least 3 days since the last request, at least 5 sound clicks, and at
    // least one favorite or one completed ringtone setting.
    if (logicVersion.equals("new_logic")) {
      LocalDateTime now = LocalDateTime.now();
      ReviewPreference lastDayKey = ReviewPreference.LAST_DAY_REQUESTED_REVIEW;
      String preferencesName = context.getString(2132018148);
      SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
      LocalDateTime lastRequested = LocalDateTime.ofInstant(Instant.ofEpochMilli(sharedPreferences.getLong("preference_key_last_day_requested_review",
          lastDayKey.defaultValue)), TimeZone.getDefault().toZoneId());
      // DAYS.between counts whole days, so a request 2 days 23 hours ago gives 2 and the method
      // returns.
      if (ChronoUnit.DAYS.between(lastRequested, now) < 3L) return;
      int numClickSoundCount = deps.getDatabase().getPreferences().getInt("preference_key_num_click_sound", 0);
      if (numClickSoundCount < 5) return;
      int numAddFavoriteSoundCount = deps.getDatabase().getPreferences().getInt("preference_key_num_add_favorite_sound", 0);
      int numCompleteRingtoneSettingsCount = deps.getDatabase().getPreferences().getInt("preference_key_num_complete_ringtone_settings", 0);
      // It returns only when both counters are 0; either one reaching 1 lets the request go on.
      if (numAddFavoriteSoundCount < 1 && numCompleteRingtoneSettingsCount < 1) return;
    } else if (logicVersion.equals("disabled")) return;
    else {
      // Any other value, including an unknown one, uses the stricter rule: 10 clicks and 2
      // favorites or 2 ringtone settings, so 12 clicks, 1 favorite and 0 settings still returns.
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
        .getLong(lastRequestKey, new Date().getTime())), TimeZone.getDefault().toZoneId());
    if (ChronoUnit.DAYS.between(lastRequested, now) < 3L) return;

    // Request an in-app review
    Object[] requestFlowLabelArguments = new Object[1];
    DelegatingHandler delegate = reviewManager.managerHandler;
    Activity activity = reviewManager.activity;
    // Code 1 with the scheduler; it is handed to the ReviewFlowListener below.
    TaskDispatcher listener = new TaskDispatcher(1, reviewManager);

    // The manager handler's target maps the activity to a ReviewClient whose ReviewService
    // supplies both the client name for the log and the service connection.
    ReviewClient reviewInfoFlow = (ReviewClient) ((Mapper) delegate.target).map(activity);
    ReviewService info = reviewInfoFlow.manager;
    requestFlowLabelArguments[0] = info.clientName;
    PlayLogger accumulator = ReviewService.logger;
    accumulator.log("requestInAppReview (%s)", requestFlowLabelArguments);
    ServiceConnector manager = info.connection;
    PendingTask flow;
    // A null connection means no work can be posted, so an already-failed task is built in its
    // place.
    if (manager == null) {
      String errorMessage = "Play Store app is either not installed or not the official version";
      Object[] errorMessageArguments = new Object[0];
      if (Log.isLoggable("PlayCore", 6)) {
        Log.e("PlayCore", PlayLogger.format(accumulator.tag, errorMessage, errorMessageArguments));
      }
      Locale locale = Locale.getDefault();
      Integer errorCode = -1;
      HashMap REVIEW_ERROR_CODES = ReviewErrors.messages;
      Integer errorCodeKey = -1;
      // The text is the message for code -1 followed by a reference naming that code, or empty
      // when the messages map has no entry for -1.
      String errorCodeDescription = !REVIEW_ERROR_CODES.containsKey(errorCodeKey) ? ""
          : (String) REVIEW_ERROR_CODES.get(errorCodeKey)
          + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
          + (String) ReviewErrors.codeNames.get(errorCodeKey) + ")";
      String format = String.format(locale, "Review Error(%d): %s", errorCode, errorCodeDescription);
      Status error = new Status(-1, format, null, null);
      // Wrapping the Status in a StatusException gives the listener a failure carrying code -1 and
      // the formatted text.
      flow = TaskResults.forFailure(new StatusException(error));
    } else {
      TaskSource reviewActivityConnection = new TaskSource();
      RequestFlowCall requestReviewFlowTask = new RequestFlowCall(info, reviewActivityConnection, reviewActivityConnection);
      // The same TaskSource is handed to both calls so the posted work can complete the task that
      // flow refers to.
      ConnectorTask postInitTask = new ConnectorTask(manager, reviewActivityConnection, reviewActivityConnection, requestReviewFlowTask);
      // The request runs on the connector's handler, so flow is still pending when this method
      // returns.
      manager.getHandler().post(postInitTask);
      flow = reviewActivityConnection.task;
    }
    // The listener is attached in both branches, so a failed task reaches it just as a completed
    // one does.
    ReviewFlowListener task = new ReviewFlowListener(reviewInfoFlow, activity, listener, 5);
    flow.addListener(task);
  }
}
