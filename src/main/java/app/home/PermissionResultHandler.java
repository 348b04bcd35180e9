package app.home;

import analytics.events.AnalyticsTracker;
import analytics.events.NativePermissionResultEvent;
import analytics.events.NotificationScheduledEvent;
import analytics.events.PermissionGrantedEvent;

import android.content.Context;

import app.daily.DailySound;
import app.sound.SoundEntry;
import app.work.WorkScheduler;

import com.google.android.gms.internal.measurement.W1_2;

import o.U0_2;

/**
 * Receives the notification permission result. It logs the result with the daily sound's key and
 * number, and both are null when there is no daily sound.
 */
public final class PermissionResultHandler implements f.b_2, U0_2 {
   public final FunFactsFragment viewModel;

   public PermissionResultHandler(FunFactsFragment var1) {
      this.viewModel = var1;
   }

   @Override
   public void e(Object var1) {
      boolean granted = (Boolean) var1;
      FunFactsFragment viewModel = this.viewModel;
      DailySound dailySound = viewModel.getDailySound();
      Integer soundNumber = null;
      String soundKey;
      if (dailySound != null) {
         soundKey = ((SoundEntry) dailySound).soundKey;
      } else {
         soundKey = null;
      }
      DailySound dailySound1 = viewModel.getDailySound();
      if (dailySound1 != null) {
         soundNumber = ((SoundEntry) dailySound1).soundNumber;
      }
      String result = granted ? "granted" : "denied";
      AnalyticsTracker tracker = W1_2.a;
      if (tracker == null) {
         throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
      }
      tracker.trackEvent(new NativePermissionResultEvent(result, "launcher", soundKey, soundNumber));
      // On grant, and only while a context is available, it schedules the daily notification at
      // the chosen hour, minute 0.
      if (granted) {
         AnalyticsTracker tracker1 = W1_2.a;
         if (tracker1 == null) {
            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
         }
         tracker1.trackEvent(new PermissionGrantedEvent(soundKey, soundNumber));
         Context context = viewModel.j();
         if (context != null) {
            int hour = viewModel.getNotificationHour();
            J4.c_2 workerClass = viewModel.getWorkerClass();
            // Without a worker class nothing is scheduled, but the scheduled event below is still
            // logged.
            if (workerClass != null) {
               WorkScheduler.scheduleDaily(context, workerClass, "DailySoundNotificationWork", "daily_sound", hour, 0, S0.j.b);
            }
            AnalyticsTracker tracker2 = W1_2.a;
            if (tracker2 == null) {
               throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
            }
            // The time label has no zero padding, e.g. hour 9 gives "9:0".
            tracker2.trackEvent(new NotificationScheduledEvent(viewModel.getNotificationName(), hour + ":0"));
            return;
         }
      }
   }
}
