// Stand-in for Firebase Analytics' task that sets analytics collection on or off. Not served
// by any registry.
package com.google.android.gms.internal.measurement

import analytics.AnalyticsClient

class X_2(private val client: AnalyticsClient, private val enabled: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        client.collectionEnabled = enabled
    }
}
