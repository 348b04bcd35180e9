// Stand-in for FirebaseAnalytics' collection switch (setAnalyticsCollectionEnabled). Not served
// by any registry: it only keeps the switch.
package analytics

import com.google.android.gms.internal.measurement.l0_2

class AnalyticsProvider private constructor() {
    @JvmField
    val client = l0_2()

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
