/*
 * Returns the milliseconds since startTime by the wall clock, so startTime must be set before
 * elapsed() is read.
 */
package support

/**
 * Times how long a premium screen stays open: startTime is set when it shows, elapsed() read when
 * it closes. The kind number its callers pass changes nothing.
 */
class Stopwatch(kind: Int) {
    var startTime = 0L

    fun elapsed() = System.currentTimeMillis() - startTime
}
