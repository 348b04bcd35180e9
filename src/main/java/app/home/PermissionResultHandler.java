/*
 * Handles the system notification permission result for FunFactsFragment. Every result is logged
 * with launcher as its source. A grant is logged again as a grant, then the daily reminder work is
 * scheduled and a scheduling event is logged with the channel tag and hour.
 */
package app.home;

import analytics.events.AnalyticsTracker;
import analytics.events.NativePermissionResultEvent;
import analytics.events.NotificationScheduledEvent;
import analytics.events.PermissionGrantedEvent;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;

import app.sounds.coroutine.ReminderScheduler;

import analytics.events.TrackerHolder;

import kotlin.reflect.KClass;

import notifications.NotificationPermissionDialog;

/**
 * Receives the notification permission result. It logs the result with the permission dialog's
 * variant and display count, and both are null when there is no dialog.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
   public final FunFactsFragment fragment;

   public PermissionResultHandler(FunFactsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onActivityResult(Boolean isGranted) {
      // Unboxing throws NullPointerException if the launcher delivers a null Boolean.
      boolean granted = isGranted;
      FunFactsFragment fragment = this.fragment;
      NotificationPermissionDialog dialog = fragment.getPermissionDialog();
      Integer attempt = null;
      String variant;
      if (dialog != null) {
         variant = dialog.variant;
      } else {
         variant = null;
      }
      NotificationPermissionDialog dialog1 = fragment.getPermissionDialog();
      if (dialog1 != null) {
         attempt = dialog1.displayCount;
      }
      String result = granted ? "granted" : "denied";
      AnalyticsTracker tracker = TrackerHolder.tracker;
      // Each event needs the tracker. An unset tracker throws before anything later in this
      // method, including the scheduling.
      if (tracker == null) {
         throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
      }
      tracker.trackEvent(new NativePermissionResultEvent(result, "launcher", variant, attempt));
      if (granted) {
         AnalyticsTracker tracker1 = TrackerHolder.tracker;
         if (tracker1 == null) {
            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
         }
         tracker1.trackEvent(new PermissionGrantedEvent(variant, attempt));
         Context context = fragment.getContext();
         // A fragment without a context neither schedules work nor logs the scheduling event.
         if (context != null) {
            int hour = fragment.getNotificationHour();
            KClass workerClass = fragment.getReminderWorkerClass();
            // Without a worker class no work is scheduled, yet the scheduling event below is still
            // logged.
            if (workerClass != null) {
               // Passes the unique name DailySoundNotificationWork, minute 0, empty input data and
               // WorkManager's KEEP policy, which leaves existing unique periodic work of that
               // name in place.
               ReminderScheduler.schedule(context, workerClass, "DailySoundNotificationWork", "daily_sound", hour, 0, Data.EMPTY, ExistingPeriodicWorkPolicy.KEEP);
            }
            AnalyticsTracker tracker2 = TrackerHolder.tracker;
            if (tracker2 == null) {
               throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
            }
            // The time is logged as the hour, a colon and 0 with no zero padding, so hour 9 gives
            // 9:0.
            tracker2.trackEvent(new NotificationScheduledEvent(fragment.getChannelTag(), hour + ":0"));
            return;
         }
      }
   }
}
