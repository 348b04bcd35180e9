/*
 * Reports how long the current foreground stretch has run, and hands out the tracker held by
 * TrackerHolder, throwing IllegalStateException while none is set.
 */
package session

import analytics.events.TrackerHolder

/**
 * Times one foreground stretch of the activity, from startTime to now.
 */
class SessionTimer {
    var startTime = 0L

    /**
     * This getter has no backing field, so TrackerHolder.tracker is read again on every access and
     * every access throws until it is set.
     */
    val analyticsService
        get() = TrackerHolder.tracker
            ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")

    /**
     * A startTime of 0 means not started, so this returns 0 instead of the time since the epoch.
     */
    fun elapsedMillis() = if (startTime == 0L) 0L else System.currentTimeMillis() - startTime
}
