/*
 * Holds the analytics tracker that gift row clicks use to report purchase start and intent events.
 */
package app.gift;

import E4.j;

import analytics.events.AnalyticsTracker;

public final class AnalyticsHolder {
    public final AnalyticsTracker analytics;

    public AnalyticsHolder(AnalyticsTracker analytics) {
        j.e(analytics, "analyticsService");
        this.analytics = analytics;
    }
}
