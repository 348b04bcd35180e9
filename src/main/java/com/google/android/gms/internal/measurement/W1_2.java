package com.google.android.gms.internal.measurement;

import analytics.events.AnalyticsTracker;

/**
 * The app's analytics tracker, set once in BaseApplication.onCreate.
 */
public final class W1_2 {
    public static AnalyticsTracker a;
}
