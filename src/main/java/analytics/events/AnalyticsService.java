/*
 * Declares the single call through which an analytics event is reported.
 */
package analytics.events;

/**
 * The analytics service as the settings and sound-card helpers name it; AnalyticsTracker is the
 * one implementation.
 */
public interface AnalyticsService {
    void logEvent(AnalyticsEvent analyticsEvent);
}
