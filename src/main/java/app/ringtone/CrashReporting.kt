package app.ringtone

import analytics.events.CrashReporter

/**
 * The ringtone code holds a CrashReporter and reports through it; the report itself is static.
 */
fun CrashReporter.recordException(e: Exception) = CrashReporter.recordException(e)
