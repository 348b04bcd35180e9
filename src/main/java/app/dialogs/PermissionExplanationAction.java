/*
 * A no-argument action whose kind selects its work. Kinds 0 and 1 record that the notification
 * permission was explained and log the user's answer. Kind 0 then requests the permission, and
 * kind 1 turns reminders off. Kind 2 builds a ReminderPrefs and any other kind builds a
 * NotificationHelper, both from the fragment's context.
 */
package app.dialogs;

import analytics.events.AnalyticsTracker;
import analytics.events.TriviaNotificationPermissionResponded;

import binding.TriviaSettingsBinding;

import core.Unit;

import android.content.SharedPreferences;

import analytics.events.TrackerHolder;
import com.google.android.material.materialswitch.MaterialSwitch;

import notifications.NotificationHelper;

import functions.Function0;

import runtime.Intrinsics;

public final class PermissionExplanationAction implements Function0 {
    public final int kind;
    public final TriviaSettingsFragment fragment;

    public PermissionExplanationAction(TriviaSettingsFragment triviaSettingsFragment, int i) {
        this.kind = i;
        this.fragment = triviaSettingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TriviaSettingsFragment triviaSettingsFragment = this.fragment;
                SharedPreferences.Editor edit = triviaSettingsFragment.getPrefs().prefs.edit();
                edit.putBoolean("permission_explained", true);
                // apply writes in the background. The flag is set on both the allow path and the
                // deny path, so the explanation counts as shown whichever answer was given.
                edit.apply();
                AnalyticsTracker instance = TrackerHolder.tracker;
                // The tracker must be set up beforehand; if it is null this throws instead of
                // dropping the event.
                if (instance == null) {
                    throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                }
                // The event carries the current time in milliseconds as a string.
                instance.trackEvent(new TriviaNotificationPermissionResponded("app_explanation_dialog", "allowed", String.valueOf(System.currentTimeMillis())));
                triviaSettingsFragment.requestNotificationPermission();
                return Unit.INSTANCE;
            case 1:
                TriviaSettingsFragment triviaSettingsFragment2 = this.fragment;
                SharedPreferences.Editor edit2 = triviaSettingsFragment2.getPrefs().prefs.edit();
                edit2.putBoolean("permission_explained", true);
                edit2.apply();
                AnalyticsTracker instance2 = TrackerHolder.tracker;
                if (instance2 == null) {
                    throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                }
                instance2.trackEvent(new TriviaNotificationPermissionResponded("app_explanation_dialog", "denied", String.valueOf(System.currentTimeMillis())));
                TriviaSettingsBinding triviaSettingsBinding = triviaSettingsFragment2.binding;
                Intrinsics.checkNotNull(triviaSettingsBinding);
                ((MaterialSwitch) triviaSettingsBinding.reminderSwitch).setChecked(false);
                triviaSettingsFragment2.setRemindersEnabled(false);
                return Unit.INSTANCE;
            case 2:
                // Each call returns a new instance; nothing here caches it.
                return new ReminderPrefs(this.fragment.requireContext());
            default:
                return new NotificationHelper(this.fragment.requireContext());
        }
    }
}
