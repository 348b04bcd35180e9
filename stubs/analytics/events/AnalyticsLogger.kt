// Stand-in for Firebase Analytics' logEvent. Not served by any registry: it keeps the events it
// is given, in order, and sends nothing.
package analytics.events

import android.os.Bundle

class AnalyticsLogger {
    companion object {
        @JvmField
        val events = mutableListOf<Pair<String, Bundle>>()

        @JvmStatic
        fun logEvent(bundle: Bundle, name: String) {
            events += name to bundle
        }
    }
}
