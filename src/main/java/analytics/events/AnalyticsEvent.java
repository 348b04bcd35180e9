package analytics.events;

/**
 * An event that AnalyticsTracker.trackEvent maps to a named analytics event.
 */
public interface AnalyticsEvent {
}
