// Stand-in for Firebase Analytics' task that sets analytics collection on or off. Not served
// by any registry.
package com.google.android.gms.internal.measurement

class SetCollectionEnabledTask(private val client: MeasurementClient, private val enabled: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        client.collectionEnabled = enabled
    }
}
