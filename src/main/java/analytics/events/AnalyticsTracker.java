/*
 * Turns each AnalyticsEvent into one named analytics event. trackEvent tests the event's concrete
 * type in a fixed chain, builds a Bundle from its getters and hands the bundle and the event name
 * to the static AnalyticsLogger.logEvent. Every bundle carries the application package from
 * appInfo under app_identifier. logEvent is the AnalyticsService entry point and only delegates to
 * trackEvent. Any Exception raised while building or logging is caught and passed to
 * CrashReporter.recordException, and event types outside the chain log nothing.
 */
package analytics.events;

import android.os.Bundle;

import androidx.core.os.BundleKt;


import solsario.feature_application.BaseApplication;

import util.Pairs;

public final class AnalyticsTracker implements AnalyticsService {
    /**
     * Every branch of trackEvent reads this field, but the actual logging goes through the static
     * logEvent, so the instance is only dereferenced and never passed.
     */
    public final AnalyticsLogger analytics;

    /**
     * Only the catch block in trackEvent reads this field, and it too ends in a static call.
     */
    public final CrashReporter crashReporter;

    /**
     * This is the source of app_identifier; getAppPackage is called afresh for each tracked event.
     */
    public final BaseApplication appInfo;

    /**
     * Creates its own AnalyticsLogger and CrashReporter instead of receiving them, so only the
     * application comes from the caller and these objects are never the ones held by
     * AnalyticsDependencies.
     */
    public AnalyticsTracker(BaseApplication application) {
        AnalyticsLogger logger = new AnalyticsLogger();
        CrashReporter reporter = new CrashReporter();
        BaseApplication appInfo2 = application;
        this.analytics = logger;
        this.crashReporter = reporter;
        this.appInfo = appInfo2;
    }

    /** The AnalyticsService name of trackEvent. */
    @Override
    public final void logEvent(AnalyticsEvent analyticsEvent) {
        trackEvent(analyticsEvent);
    }

    /**
     * Dispatches on the runtime type with instanceof, and the first matching branch wins. An event
     * that matches no branch is dropped with no log and no crash report. Values handed to bundleOf
     * are stored even when null, whereas the separately checked optional fields leave their key
     * out entirely when null.
     */
    public final void trackEvent(AnalyticsEvent analyticsEvent) {
        try {
            // Each branch has the same shape: read the logger field, build the bundle with
            // app_identifier first, add any optional keys, then log under a fixed snake_case event
            // name.
            if (analyticsEvent instanceof SelectContent) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((SelectContent) analyticsEvent).getContentType(), "content_type"), Pairs.of(((SelectContent) analyticsEvent).getItemId(), "item_id"), Pairs.of(((SelectContent) analyticsEvent).getItemName(), "item_name"));
                // getClass() only dereferences the field and would throw NullPointerException into
                // the catch if it were null. The static logEvent below receives just the bundle
                // and the event name.
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "select_content");
            } else if (analyticsEvent instanceof NativeAdImpression) {
                AnalyticsLogger logger = this.analytics;
                // Only app_identifier is sent, because the impression event contributes no fields
                // of its own.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "native_ad_impression");
            } else if (analyticsEvent instanceof ScreenView) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((ScreenView) analyticsEvent).getScreenName(), "screen_name"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "screen_view");
            } else if (analyticsEvent instanceof FeatureUsed) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((FeatureUsed) analyticsEvent).getFeatureName(), "feature_name"));
                // Each of the four optional values from here on is added only when non-null, so a
                // missing value leaves its key out rather than storing null.
                Number soundId = ((FeatureUsed) analyticsEvent).getSoundId();
                if (soundId != null) {
                    // The Number is read with intValue and then widened to long, so a sound id of
                    // 42 is stored as 42L.
                    bundle.putLong("sound_id", soundId.intValue());
                }
                String soundName = ((FeatureUsed) analyticsEvent).getSoundName();
                if (soundName != null) {
                    bundle.putString("sound_name", soundName);
                }
                String settingType = ((FeatureUsed) analyticsEvent).getSettingType();
                if (settingType != null) {
                    bundle.putString("setting_type", settingType);
                }
                String selectedItemId = ((FeatureUsed) analyticsEvent).getSelectedItemId();
                if (selectedItemId != null) {
                    bundle.putString("selected_item_id", selectedItemId);
                }
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "feature_used");
            } else if (analyticsEvent instanceof PermissionDialogDisplayedEvent) {
                AnalyticsLogger logger = this.analytics;
                // attempt is boxed to Integer, and sound_id is always paired with null, so this
                // event never reports a sound id.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PermissionDialogDisplayedEvent) analyticsEvent).getVariant(), "variant"), Pairs.of(((PermissionDialogDisplayedEvent) analyticsEvent).getReason(), "reason"), Pairs.of(Integer.valueOf(((PermissionDialogDisplayedEvent) analyticsEvent).getAttempt()), "attempt"), Pairs.of(null, "sound_id"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "permission_dialog_displayed");
            } else if (analyticsEvent instanceof PermissionDialogActionEvent) {
                AnalyticsLogger logger = this.analytics;
                // Mirrors the displayed-dialog bundle, with action in place of reason; attempt is
                // boxed again and sound_id is again fixed to null.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PermissionDialogActionEvent) analyticsEvent).getVariant(), "variant"), Pairs.of(((PermissionDialogActionEvent) analyticsEvent).getAction(), "action"), Pairs.of(Integer.valueOf(((PermissionDialogActionEvent) analyticsEvent).getAttempt()), "attempt"), Pairs.of(null, "sound_id"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "permission_dialog_action");
            } else if (analyticsEvent instanceof NativePermissionResultEvent) {
                AnalyticsLogger logger = this.analytics;
                // status and source go in unconditionally; the custom dialog details that follow
                // are optional.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NativePermissionResultEvent) analyticsEvent).getStatus(), "status"), Pairs.of(((NativePermissionResultEvent) analyticsEvent).getSource(), "source"));
                String customDialogVariant = ((NativePermissionResultEvent) analyticsEvent).getCustomDialogVariant();
                if (customDialogVariant != null) {
                    bundle.putString("custom_dialog_variant", customDialogVariant);
                }
                Number customDialogAttempt = ((NativePermissionResultEvent) analyticsEvent).getCustomDialogAttempt();
                if (customDialogAttempt != null) {
                    // As with FeatureUsed, the attempt count goes through intValue and is stored
                    // as a long, so attempt 3 becomes 3L.
                    bundle.putLong("custom_dialog_attempt", customDialogAttempt.intValue());
                }
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "native_notification_permission_result");
            } else if (analyticsEvent instanceof PermissionGrantedEvent) {
                AnalyticsLogger logger = this.analytics;
                // Starts with app_identifier only. variant and attempt are each added only when
                // the event has them, so an event with neither logs just the package.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"));
                String variant = ((PermissionGrantedEvent) analyticsEvent).getVariant();
                if (variant != null) {
                    bundle.putString("variant", variant);
                }
                Number attempt = ((PermissionGrantedEvent) analyticsEvent).getAttempt();
                if (attempt != null) {
                    bundle.putLong("attempt", attempt.intValue());
                }
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "notification_permission_granted");
            } else if (analyticsEvent instanceof NotificationScheduledEvent) {
                AnalyticsLogger logger = this.analytics;
                // NotificationScheduledEvent's constructor rejects null for both type and
                // scheduleTime, so both entries here always hold strings.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NotificationScheduledEvent) analyticsEvent).getType(), "notification_type"), Pairs.of(((NotificationScheduledEvent) analyticsEvent).getScheduleTime(), "schedule_time"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "notification_scheduled");
            } else if (analyticsEvent instanceof NotificationIssuedEvent) {
                AnalyticsLogger logger = this.analytics;
                // soundId and dayOfMonth are ints widened to Long before pairing: a notification
                // on day 15 with sound 8 sends 15L and 8L.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NotificationIssuedEvent) analyticsEvent).getType(), "notification_type"), Pairs.of(Long.valueOf(((NotificationIssuedEvent) analyticsEvent).getSoundId()), "sound_id"), Pairs.of(Long.valueOf((long) ((NotificationIssuedEvent) analyticsEvent).getDayOfMonth()), "day_of_month"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "notification_issued");
            } else if (analyticsEvent instanceof NotificationOpenedEvent) {
                AnalyticsLogger logger = this.analytics;
                // soundId may be null. It is converted to Long only when present, otherwise
                // sound_id is paired with null, so the key is still supplied, unlike FeatureUsed's
                // optional keys.
                Integer openedSoundId = ((NotificationOpenedEvent) analyticsEvent).getSoundId();
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NotificationOpenedEvent) analyticsEvent).getType(), "notification_type"), Pairs.of(openedSoundId != null ? Long.valueOf(openedSoundId.intValue()) : null, "sound_id"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "notification_opened");
            } else if (analyticsEvent instanceof DailyRecommendationViewed) {
                AnalyticsLogger logger = this.analytics;
                // soundId is cast to long and boxed, the same widening used by the sound events
                // that follow.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((DailyRecommendationViewed) analyticsEvent).getSoundId()), "sound_id"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "daily_recommendation_viewed");
            } else if (analyticsEvent instanceof DailyRecommendedSoundPlayed) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((DailyRecommendedSoundPlayed) analyticsEvent).getSoundId()), "sound_id"), Pairs.of(((DailyRecommendedSoundPlayed) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "daily_recommended_sound_played");
            } else if (analyticsEvent instanceof DailyRecommendedSoundActionTaken) {
                AnalyticsLogger logger = this.analytics;
                // status is the fixed string attempted for every action; only sound id, action
                // type and timestamp come from the event.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((DailyRecommendedSoundActionTaken) analyticsEvent).getSoundId()), "sound_id"), Pairs.of(((DailyRecommendedSoundActionTaken) analyticsEvent).getActionType(), "action_type"), Pairs.of("attempted", "status"), Pairs.of(((DailyRecommendedSoundActionTaken) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "daily_recommended_sound_action_taken");
            } else if (analyticsEvent instanceof OtherSoundPlayed) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((OtherSoundPlayed) analyticsEvent).getSoundId()), "sound_id"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "other_sound_played");
            } else if (analyticsEvent instanceof TriviaViewed) {
                AnalyticsLogger logger = this.analytics;
                // trivia_id, source and timestamp come straight from the event's getters, with no
                // null checks.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaViewed) analyticsEvent).getTriviaId(), "trivia_id"), Pairs.of(((TriviaViewed) analyticsEvent).getSource(), "source"), Pairs.of(((TriviaViewed) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_viewed");
            } else if (analyticsEvent instanceof TriviaBottomSheetOpened) {
                AnalyticsLogger logger = this.analytics;
                // The bottom-sheet, permission-dialog-shown, push-received and push-opened trivia
                // events all send just app_identifier and timestamp.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaBottomSheetOpened) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_bottom_sheet_opened");
            } else if (analyticsEvent instanceof TriviaNotificationPermissionDialogShown) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaNotificationPermissionDialogShown) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_notification_permission_dialog_shown");
            } else if (analyticsEvent instanceof TriviaNotificationPermissionResponded) {
                AnalyticsLogger logger = this.analytics;
                // The logged name ends in response, not in the class name's Responded wording; the
                // string here is what gets logged.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaNotificationPermissionResponded) analyticsEvent).getDialogType(), "dialog_type"), Pairs.of(((TriviaNotificationPermissionResponded) analyticsEvent).getResponse(), "response"), Pairs.of(((TriviaNotificationPermissionResponded) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_notification_permission_response");
            } else if (analyticsEvent instanceof TriviaEnableNotificationsToggled) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaEnableNotificationsToggled) analyticsEvent).getStatus(), "status"), Pairs.of(((TriviaEnableNotificationsToggled) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_enable_notifications_toggled");
            } else if (analyticsEvent instanceof TriviaReminderSet) {
                AnalyticsLogger logger = this.analytics;
                // custom_days and reminder_times are passed as whatever types their getters
                // return. bundleOf throws IllegalArgumentException for a type a Bundle cannot
                // hold, and the catch below then reports it.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaReminderSet) analyticsEvent).getRepeatMode(), "repeat_mode"), Pairs.of(((TriviaReminderSet) analyticsEvent).getCustomDays(), "custom_days"), Pairs.of(((TriviaReminderSet) analyticsEvent).getReminderTimes(), "reminder_times"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_reminder_set");
            } else if (analyticsEvent instanceof TriviaPushNotificationReceived) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaPushNotificationReceived) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_push_notification_received");
            } else if (analyticsEvent instanceof TriviaPushNotificationOpened) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaPushNotificationOpened) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "trivia_push_notification_opened");
            } else if (analyticsEvent instanceof PremiumIconClicked) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PremiumIconClicked) analyticsEvent).getPlacement(), "placement"), Pairs.of(((PremiumIconClicked) analyticsEvent).getIconType(), "icon_type"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "premium_icon_clicked");
            } else if (analyticsEvent instanceof PremiumScreenView) {
                AnalyticsLogger logger = this.analytics;
                // Only entry_point is taken from the event, next to app_identifier.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PremiumScreenView) analyticsEvent).getEntryPoint(), "entry_point"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "premium_screen_view");
            } else if (analyticsEvent instanceof PlanSelected) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PlanSelected) analyticsEvent).getPlanName(), "plan_name"), Pairs.of(((PlanSelected) analyticsEvent).getPrice(), "price"), Pairs.of(((PlanSelected) analyticsEvent).getCurrency(), "currency"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "plan_selected");
            } else if (analyticsEvent instanceof PaymentAttempt) {
                AnalyticsLogger logger = this.analytics;
                // payment_method is a fixed literal, not taken from the event; plan name, price
                // and currency come from the getters.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PaymentAttempt) analyticsEvent).getPlanName(), "plan_name"), Pairs.of(((PaymentAttempt) analyticsEvent).getPrice(), "price"), Pairs.of(((PaymentAttempt) analyticsEvent).getCurrency(), "currency"), Pairs.of("google_play", "payment_method"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "payment_attempt");
            } else if (analyticsEvent instanceof PurchaseSuccessful) {
                AnalyticsLogger logger = this.analytics;
                // Only transaction_id comes from the event. amount and currency are always null,
                // and payment_method repeats the fixed literal used for payment_attempt.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PurchaseSuccessful) analyticsEvent).getTransactionId(), "transaction_id"), Pairs.of(null, "amount"), Pairs.of(null, "currency"), Pairs.of("google_play", "payment_method"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "purchase_successful");
            } else if (analyticsEvent instanceof PurchaseFailed) {
                AnalyticsLogger logger = this.analytics;
                // error_code and error_message are passed unchecked, so null values are stored as
                // null entries.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PurchaseFailed) analyticsEvent).getErrorCode(), "error_code"), Pairs.of(((PurchaseFailed) analyticsEvent).getErrorMessage(), "error_message"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "purchase_failed");
            } else if (analyticsEvent instanceof PremiumScreenClosed) {
                AnalyticsLogger logger = this.analytics;
                // Duration and exit point are read from the event as given, with no unit
                // conversion here.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PremiumScreenClosed) analyticsEvent).getDurationOnScreen(), "duration_on_screen"), Pairs.of(((PremiumScreenClosed) analyticsEvent).getExitPoint(), "exit_point"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "premium_screen_closed");
            } else if (analyticsEvent instanceof SessionDuration) {
                AnalyticsLogger logger = this.analytics;
                // The duration goes under the generic key value rather than a named key, and
                // durationMs is passed exactly as returned.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((SessionDuration) analyticsEvent).getDurationMs(), "value"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "session_duration");
            } else if (analyticsEvent instanceof ShareButtonTapped) {
                AnalyticsLogger logger = this.analytics;
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((ShareButtonTapped) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "share_button_tapped");
            } else if (analyticsEvent instanceof ContentShared) {
                AnalyticsLogger logger = this.analytics;
                // share_platform is added to this event, whereas share_button_tapped above sends
                // only the timestamp.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((ContentShared) analyticsEvent).getSharePlatform(), "share_platform"), Pairs.of(((ContentShared) analyticsEvent).getTimestamp(), "timestamp"));
                logger.getClass();
                AnalyticsLogger.logEvent(bundle, "content_shared");
            }
        } catch (Exception e) {
            // Tracking failures are reported to crash reporting instead of being propagated
            CrashReporter reporter = this.crashReporter;
            reporter.getClass();
            // recordException looks up the crash service itself and throws NullPointerException
            // when it is missing. That exception is not caught here and leaves trackEvent.
            CrashReporter.recordException(e);
        }
    }
}
