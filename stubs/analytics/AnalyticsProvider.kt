// Stand-in for FirebaseAnalytics' collection switch (setAnalyticsCollectionEnabled). Not served
// by any registry: it only keeps the switch.
package analytics

import com.google.android.gms.internal.measurement.MeasurementClient

class AnalyticsProvider private constructor() {
    @JvmField
    val client = MeasurementClient()

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
