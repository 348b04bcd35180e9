package session

import com.google.android.gms.internal.measurement.W1_2

/**
 * Times one foreground stretch of the activity, from startTime to now.
 */
class SessionTimer {
    var startTime = 0L

    val analyticsService
        get() = W1_2.a
            ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")

    fun elapsedMillis() = if (startTime == 0L) 0L else System.currentTimeMillis() - startTime
}
