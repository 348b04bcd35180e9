/*
 * Builds a ConsentRepository bound to the given Context, an AnalyticsLogger, a CrashReporter and a
 * second AnalyticsLogger. It exposes all four as final fields so callers can share them.
 */
package analytics.events;

import android.content.Context;

import privacy.ConsentRepository;

public final class AnalyticsDependencies {
    public final ConsentRepository storage;

    public final AnalyticsLogger analytics;

    public final CrashReporter crashReporter;

    public final AnalyticsLogger secondaryAnalytics;

    public AnalyticsDependencies(Context context) {
        ConsentRepository appStorage = new ConsentRepository(context);
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        CrashReporter reporter = new CrashReporter();
        // secondaryAnalytics is created separately, so it is never the same object as analytics.
        AnalyticsLogger secondaryLogger = new AnalyticsLogger();
        this.storage = appStorage;
        this.analytics = analyticsLogger;
        this.crashReporter = reporter;
        this.secondaryAnalytics = secondaryLogger;
    }
}
