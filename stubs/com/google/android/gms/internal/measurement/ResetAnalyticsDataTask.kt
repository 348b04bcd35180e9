// Stand-in for Firebase Analytics' task behind resetAnalyticsData, which clears the analytics data
// kept on the device. Not served by any registry: here that data is the events AnalyticsLogger keeps.
package com.google.android.gms.internal.measurement

import analytics.events.AnalyticsLogger

class ResetAnalyticsDataTask(client: MeasurementClient) : Runnable {
    override fun run() = AnalyticsLogger.events.clear()
}
