package app.gift;

import kotlin.jvm.internal.Intrinsics;

import analytics.events.AnalyticsTracker;

/**
 * Gives the gift screen one tracker for its purchase events.
 */
public final class AnalyticsHolder {
    public final AnalyticsTracker analytics;

    public AnalyticsHolder(AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analyticsService");
        this.analytics = analytics;
    }
}
