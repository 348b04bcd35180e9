/*
 * A plain mutable static field that reads as null until it is assigned.
 */
package analytics.events;

/**
 * The app's analytics tracker, set once in BaseApplication.onCreate.
 */
public final class TrackerHolder {
    public static AnalyticsTracker tracker;
}
