// Stand-in for FirebaseAnalytics' collection switch (setAnalyticsCollectionEnabled). Not served
// by any registry: it only keeps the switch.
package analytics

class AnalyticsProvider private constructor() {
    @JvmField
    val client = AnalyticsClient()

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}

class AnalyticsClient {
    var collectionEnabled = false

    fun b(task: Runnable) = task.run()
}
