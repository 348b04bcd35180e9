// Stand-in for Firebase Analytics' measurement client, which runs the collection switch and the
// data reset (SetCollectionEnabledTask, ResetAnalyticsDataTask). Not served by any registry: it keeps the switch and runs each task at once.
package com.google.android.gms.internal.measurement

class MeasurementClient {
    var collectionEnabled = false

    fun b(task: Runnable) = task.run()
}
