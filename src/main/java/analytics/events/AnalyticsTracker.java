package analytics.events;

import android.os.Bundle;

import androidx.core.os.BundleKt;


import solsario.feature_application.BaseApplication;

import util.Pairs;

/**
 * Maps each AnalyticsEvent subtype to one named analytics event and its parameters. Every event
 * carries app_identifier from appInfo. An event whose type matches no branch is dropped without
 * logging or error.
 */
public final class AnalyticsTracker implements AnalyticsService {
    public final AnalyticsLogger analytics;

    public final CrashReporter crashReporter;

    /**
     * Supplies the package name sent as app_identifier on every event.
     */
    public final BaseApplication appInfo;

    /**
     * All three collaborators are created here and never reassigned, so the fields are never null
     * after construction.
     */
    public AnalyticsTracker(BaseApplication application) {
        AnalyticsLogger analytics2 = new AnalyticsLogger();
        CrashReporter crashReporter2 = new CrashReporter();
        BaseApplication appInfo2 = application;
        this.analytics = analytics2;
        this.crashReporter = crashReporter2;
        this.appInfo = appInfo2;
    }

    /** The AnalyticsService name of trackEvent. */
    @Override
    public final void logEvent(AnalyticsEvent analyticsEvent) {
        trackEvent(analyticsEvent);
    }

    /**
     * Builds a parameter bundle for the event and logs it under a fixed name. Exceptions from
     * building or logging go to CrashReporter instead of the caller. If the crash service itself
     * is absent, recordException throws, and that exception does leave this method.
     */
    public final void trackEvent(AnalyticsEvent analyticsEvent) {
        try {
            // The first matching instanceof wins, so a subtype must be tested before any supertype
            // it shares with another branch.
            if (analyticsEvent instanceof SelectContent) {
                AnalyticsLogger analyticsLogger = this.analytics;
                // Each pair gives the value first and the parameter name second. The same names
                // are used for the direct bundle puts further down.
                Bundle bundle = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((SelectContent) analyticsEvent).getContentType(), "content_type"), Pairs.of(((SelectContent) analyticsEvent).getItemId(), "item_id"), Pairs.of(((SelectContent) analyticsEvent).getItemName(), "item_name"));
                // getClass() only forces a null check on the logger; logEvent itself is static and
                // uses no logger state.
                analyticsLogger.getClass();
                AnalyticsLogger.logEvent(bundle, "select_content");
            } else if (analyticsEvent instanceof NativeAdImpression) {
                AnalyticsLogger analyticsLogger2 = this.analytics;
                Bundle bundle2 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"));
                analyticsLogger2.getClass();
                AnalyticsLogger.logEvent(bundle2, "native_ad_impression");
            } else if (analyticsEvent instanceof ScreenView) {
                AnalyticsLogger analyticsLogger3 = this.analytics;
                Bundle bundle3 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((ScreenView) analyticsEvent).getScreenName(), "screen_name"));
                analyticsLogger3.getClass();
                AnalyticsLogger.logEvent(bundle3, "screen_view");
            } else if (analyticsEvent instanceof FeatureUsed) {
                AnalyticsLogger analyticsLogger4 = this.analytics;
                Bundle bundle4 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((FeatureUsed) analyticsEvent).getFeatureName(), "feature_name"));
                // Optional fields are added only when non-null. A missing value leaves the key out
                // of the bundle rather than storing null.
                Number soundId = ((FeatureUsed) analyticsEvent).getSoundId();
                if (soundId != null) {
                    bundle4.putLong("sound_id", soundId.intValue());
                }
                String soundName = ((FeatureUsed) analyticsEvent).getSoundName();
                if (soundName != null) {
                    bundle4.putString("sound_name", soundName);
                }
                String settingType = ((FeatureUsed) analyticsEvent).getSettingType();
                if (settingType != null) {
                    bundle4.putString("setting_type", settingType);
                }
                String selectedItemId = ((FeatureUsed) analyticsEvent).getSelectedItemId();
                if (selectedItemId != null) {
                    bundle4.putString("selected_item_id", selectedItemId);
                }
                analyticsLogger4.getClass();
                AnalyticsLogger.logEvent(bundle4, "feature_used");
            } else if (analyticsEvent instanceof PermissionDialogDisplayedEvent) {
                AnalyticsLogger analyticsLogger5 = this.analytics;
                // sound_id is always passed as null for this event, matching soundIdAtTrigger=null
                // in the event's toString. attempt is boxed because pairs take objects.
                Bundle bundle5 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PermissionDialogDisplayedEvent) analyticsEvent).getVariant(), "variant"), Pairs.of(((PermissionDialogDisplayedEvent) analyticsEvent).getReason(), "reason"), Pairs.of(Integer.valueOf(((PermissionDialogDisplayedEvent) analyticsEvent).getAttempt()), "attempt"), Pairs.of(null, "sound_id"));
                analyticsLogger5.getClass();
                AnalyticsLogger.logEvent(bundle5, "permission_dialog_displayed");
            } else if (analyticsEvent instanceof PermissionDialogActionEvent) {
                AnalyticsLogger analyticsLogger6 = this.analytics;
                // Same shape as permission_dialog_displayed, with action in place of reason;
                // sound_id is again always null.
                Bundle bundle6 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PermissionDialogActionEvent) analyticsEvent).getVariant(), "variant"), Pairs.of(((PermissionDialogActionEvent) analyticsEvent).getAction(), "action"), Pairs.of(Integer.valueOf(((PermissionDialogActionEvent) analyticsEvent).getAttempt()), "attempt"), Pairs.of(null, "sound_id"));
                analyticsLogger6.getClass();
                AnalyticsLogger.logEvent(bundle6, "permission_dialog_action");
            } else if (analyticsEvent instanceof NativePermissionResultEvent) {
                AnalyticsLogger analyticsLogger7 = this.analytics;
                // Logged as native_notification_permission_result, not under the class name.
                // status and source are always paired, even when null, unlike the optional fields
                // below.
                Bundle bundle7 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NativePermissionResultEvent) analyticsEvent).getStatus(), "status"), Pairs.of(((NativePermissionResultEvent) analyticsEvent).getSource(), "source"));
                String customDialogVariant = ((NativePermissionResultEvent) analyticsEvent).getCustomDialogVariant();
                if (customDialogVariant != null) {
                    bundle7.putString("custom_dialog_variant", customDialogVariant);
                }
                Number customDialogAttempt = ((NativePermissionResultEvent) analyticsEvent).getCustomDialogAttempt();
                if (customDialogAttempt != null) {
                    bundle7.putLong("custom_dialog_attempt", customDialogAttempt.intValue());
                }
                analyticsLogger7.getClass();
                AnalyticsLogger.logEvent(bundle7, "native_notification_permission_result");
            } else if (analyticsEvent instanceof PermissionGrantedEvent) {
                AnalyticsLogger analyticsLogger8 = this.analytics;
                Bundle bundle8 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"));
                // Both fields are optional; with neither set, only app_identifier is sent.
                String variant = ((PermissionGrantedEvent) analyticsEvent).getVariant();
                if (variant != null) {
                    bundle8.putString("variant", variant);
                }
                Number attempt = ((PermissionGrantedEvent) analyticsEvent).getAttempt();
                if (attempt != null) {
                    bundle8.putLong("attempt", attempt.intValue());
                }
                analyticsLogger8.getClass();
                // The event name includes "notification" although the class name does not.
                AnalyticsLogger.logEvent(bundle8, "notification_permission_granted");
            } else if (analyticsEvent instanceof NotificationScheduledEvent) {
                AnalyticsLogger analyticsLogger9 = this.analytics;
                Bundle bundle9 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NotificationScheduledEvent) analyticsEvent).getType(), "notification_type"), Pairs.of(((NotificationScheduledEvent) analyticsEvent).getScheduleTime(), "schedule_time"));
                analyticsLogger9.getClass();
                AnalyticsLogger.logEvent(bundle9, "notification_scheduled");
            } else if (analyticsEvent instanceof NotificationIssuedEvent) {
                AnalyticsLogger analyticsLogger10 = this.analytics;
                // The int sound id and day are widened to Long. day_of_month is passed as given,
                // with no range check.
                Bundle bundle10 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NotificationIssuedEvent) analyticsEvent).getType(), "notification_type"), Pairs.of(Long.valueOf(((NotificationIssuedEvent) analyticsEvent).getSoundId()), "sound_id"), Pairs.of(Long.valueOf((long) ((NotificationIssuedEvent) analyticsEvent).getDayOfMonth()), "day_of_month"));
                analyticsLogger10.getClass();
                AnalyticsLogger.logEvent(bundle10, "notification_issued");
            } else if (analyticsEvent instanceof NotificationOpenedEvent) {
                AnalyticsLogger analyticsLogger11 = this.analytics;
                // Unlike feature_used, a null sound id is still paired under sound_id here rather
                // than left out.
                Integer openedSoundId = ((NotificationOpenedEvent) analyticsEvent).getSoundId();
                Bundle bundle11 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((NotificationOpenedEvent) analyticsEvent).getType(), "notification_type"), Pairs.of(openedSoundId != null ? Long.valueOf(openedSoundId.intValue()) : null, "sound_id"));
                analyticsLogger11.getClass();
                AnalyticsLogger.logEvent(bundle11, "notification_opened");
            } else if (analyticsEvent instanceof DailyRecommendationViewed) {
                AnalyticsLogger analyticsLogger12 = this.analytics;
                Bundle bundle12 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((DailyRecommendationViewed) analyticsEvent).getSoundId()), "sound_id"));
                analyticsLogger12.getClass();
                AnalyticsLogger.logEvent(bundle12, "daily_recommendation_viewed");
            } else if (analyticsEvent instanceof DailyRecommendedSoundPlayed) {
                AnalyticsLogger analyticsLogger13 = this.analytics;
                Bundle bundle13 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((DailyRecommendedSoundPlayed) analyticsEvent).getSoundId()), "sound_id"), Pairs.of(((DailyRecommendedSoundPlayed) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger13.getClass();
                AnalyticsLogger.logEvent(bundle13, "daily_recommended_sound_played");
            } else if (analyticsEvent instanceof DailyRecommendedSoundActionTaken) {
                AnalyticsLogger analyticsLogger14 = this.analytics;
                // status is always the literal "attempted"; this branch records no outcome of the
                // action.
                Bundle bundle14 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((DailyRecommendedSoundActionTaken) analyticsEvent).getSoundId()), "sound_id"), Pairs.of(((DailyRecommendedSoundActionTaken) analyticsEvent).getActionType(), "action_type"), Pairs.of("attempted", "status"), Pairs.of(((DailyRecommendedSoundActionTaken) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger14.getClass();
                AnalyticsLogger.logEvent(bundle14, "daily_recommended_sound_action_taken");
            } else if (analyticsEvent instanceof OtherSoundPlayed) {
                AnalyticsLogger analyticsLogger15 = this.analytics;
                Bundle bundle15 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(Long.valueOf((long) ((OtherSoundPlayed) analyticsEvent).getSoundId()), "sound_id"));
                analyticsLogger15.getClass();
                AnalyticsLogger.logEvent(bundle15, "other_sound_played");
            } else if (analyticsEvent instanceof TriviaViewed) {
                AnalyticsLogger analyticsLogger16 = this.analytics;
                Bundle bundle16 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaViewed) analyticsEvent).getTriviaId(), "trivia_id"), Pairs.of(((TriviaViewed) analyticsEvent).getSource(), "source"), Pairs.of(((TriviaViewed) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger16.getClass();
                AnalyticsLogger.logEvent(bundle16, "trivia_viewed");
            } else if (analyticsEvent instanceof TriviaBottomSheetOpened) {
                AnalyticsLogger analyticsLogger17 = this.analytics;
                Bundle bundle17 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaBottomSheetOpened) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger17.getClass();
                AnalyticsLogger.logEvent(bundle17, "trivia_bottom_sheet_opened");
            } else if (analyticsEvent instanceof TriviaNotificationPermissionDialogShown) {
                AnalyticsLogger analyticsLogger18 = this.analytics;
                Bundle bundle18 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaNotificationPermissionDialogShown) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger18.getClass();
                AnalyticsLogger.logEvent(bundle18, "trivia_notification_permission_dialog_shown");
            } else if (analyticsEvent instanceof TriviaNotificationPermissionResponded) {
                AnalyticsLogger analyticsLogger19 = this.analytics;
                Bundle bundle19 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaNotificationPermissionResponded) analyticsEvent).getDialogType(), "dialog_type"), Pairs.of(((TriviaNotificationPermissionResponded) analyticsEvent).getResponse(), "response"), Pairs.of(((TriviaNotificationPermissionResponded) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger19.getClass();
                // Queries must use this string, which ends in _response rather than the class
                // name's Responded.
                AnalyticsLogger.logEvent(bundle19, "trivia_notification_permission_response");
            } else if (analyticsEvent instanceof TriviaEnableNotificationsToggled) {
                AnalyticsLogger analyticsLogger20 = this.analytics;
                Bundle bundle20 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaEnableNotificationsToggled) analyticsEvent).getStatus(), "status"), Pairs.of(((TriviaEnableNotificationsToggled) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger20.getClass();
                AnalyticsLogger.logEvent(bundle20, "trivia_enable_notifications_toggled");
            } else if (analyticsEvent instanceof TriviaReminderSet) {
                AnalyticsLogger analyticsLogger21 = this.analytics;
                Bundle bundle21 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaReminderSet) analyticsEvent).getRepeatMode(), "repeat_mode"), Pairs.of(((TriviaReminderSet) analyticsEvent).getCustomDays(), "custom_days"), Pairs.of(((TriviaReminderSet) analyticsEvent).getReminderTimes(), "reminder_times"));
                analyticsLogger21.getClass();
                AnalyticsLogger.logEvent(bundle21, "trivia_reminder_set");
            } else if (analyticsEvent instanceof TriviaPushNotificationReceived) {
                AnalyticsLogger analyticsLogger22 = this.analytics;
                Bundle bundle22 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaPushNotificationReceived) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger22.getClass();
                AnalyticsLogger.logEvent(bundle22, "trivia_push_notification_received");
            } else if (analyticsEvent instanceof TriviaPushNotificationOpened) {
                AnalyticsLogger analyticsLogger23 = this.analytics;
                Bundle bundle23 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((TriviaPushNotificationOpened) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger23.getClass();
                AnalyticsLogger.logEvent(bundle23, "trivia_push_notification_opened");
            } else if (analyticsEvent instanceof PremiumIconClicked) {
                AnalyticsLogger analyticsLogger24 = this.analytics;
                Bundle bundle24 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PremiumIconClicked) analyticsEvent).getPlacement(), "placement"), Pairs.of(((PremiumIconClicked) analyticsEvent).getIconType(), "icon_type"));
                analyticsLogger24.getClass();
                AnalyticsLogger.logEvent(bundle24, "premium_icon_clicked");
            } else if (analyticsEvent instanceof PremiumScreenView) {
                AnalyticsLogger analyticsLogger25 = this.analytics;
                Bundle bundle25 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PremiumScreenView) analyticsEvent).getEntryPoint(), "entry_point"));
                analyticsLogger25.getClass();
                AnalyticsLogger.logEvent(bundle25, "premium_screen_view");
            } else if (analyticsEvent instanceof PlanSelected) {
                AnalyticsLogger analyticsLogger26 = this.analytics;
                Bundle bundle26 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PlanSelected) analyticsEvent).getPlanName(), "plan_name"), Pairs.of(((PlanSelected) analyticsEvent).getPrice(), "price"), Pairs.of(((PlanSelected) analyticsEvent).getCurrency(), "currency"));
                analyticsLogger26.getClass();
                AnalyticsLogger.logEvent(bundle26, "plan_selected");
            } else if (analyticsEvent instanceof PaymentAttempt) {
                AnalyticsLogger analyticsLogger27 = this.analytics;
                // payment_method is fixed to google_play for every attempt.
                Bundle bundle27 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PaymentAttempt) analyticsEvent).getPlanName(), "plan_name"), Pairs.of(((PaymentAttempt) analyticsEvent).getPrice(), "price"), Pairs.of(((PaymentAttempt) analyticsEvent).getCurrency(), "currency"), Pairs.of("google_play", "payment_method"));
                analyticsLogger27.getClass();
                AnalyticsLogger.logEvent(bundle27, "payment_attempt");
            } else if (analyticsEvent instanceof PurchaseSuccessful) {
                AnalyticsLogger analyticsLogger28 = this.analytics;
                // amount and currency are always sent as null for a successful purchase; only the
                // transaction id comes from the event.
                Bundle bundle28 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PurchaseSuccessful) analyticsEvent).getTransactionId(), "transaction_id"), Pairs.of(null, "amount"), Pairs.of(null, "currency"), Pairs.of("google_play", "payment_method"));
                analyticsLogger28.getClass();
                AnalyticsLogger.logEvent(bundle28, "purchase_successful");
            } else if (analyticsEvent instanceof PurchaseFailed) {
                AnalyticsLogger analyticsLogger29 = this.analytics;
                Bundle bundle29 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PurchaseFailed) analyticsEvent).getErrorCode(), "error_code"), Pairs.of(((PurchaseFailed) analyticsEvent).getErrorMessage(), "error_message"));
                analyticsLogger29.getClass();
                AnalyticsLogger.logEvent(bundle29, "purchase_failed");
            } else if (analyticsEvent instanceof PremiumScreenClosed) {
                AnalyticsLogger analyticsLogger30 = this.analytics;
                Bundle bundle30 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((PremiumScreenClosed) analyticsEvent).getDurationOnScreen(), "duration_on_screen"), Pairs.of(((PremiumScreenClosed) analyticsEvent).getExitPoint(), "exit_point"));
                analyticsLogger30.getClass();
                AnalyticsLogger.logEvent(bundle30, "premium_screen_closed");
            } else if (analyticsEvent instanceof SessionDuration) {
                AnalyticsLogger analyticsLogger31 = this.analytics;
                // The duration is sent under the generic key value, not under a duration name.
                Bundle bundle31 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((SessionDuration) analyticsEvent).getDurationMs(), "value"));
                analyticsLogger31.getClass();
                AnalyticsLogger.logEvent(bundle31, "session_duration");
            } else if (analyticsEvent instanceof ShareButtonTapped) {
                AnalyticsLogger analyticsLogger32 = this.analytics;
                Bundle bundle32 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((ShareButtonTapped) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger32.getClass();
                AnalyticsLogger.logEvent(bundle32, "share_button_tapped");
            } else if (analyticsEvent instanceof ContentShared) {
                AnalyticsLogger analyticsLogger33 = this.analytics;
                Bundle bundle33 = BundleKt.bundleOf(Pairs.of(this.appInfo.getAppPackage(), "app_identifier"), Pairs.of(((ContentShared) analyticsEvent).getSharePlatform(), "share_platform"), Pairs.of(((ContentShared) analyticsEvent).getTimestamp(), "timestamp"));
                analyticsLogger33.getClass();
                AnalyticsLogger.logEvent(bundle33, "content_shared");
            }
        } catch (Exception e) {
            // Tracking failures are reported to crash reporting instead of being propagated
            CrashReporter crashReporter2 = this.crashReporter;
            crashReporter2.getClass();
            CrashReporter.recordException(e);
        }
    }
}
