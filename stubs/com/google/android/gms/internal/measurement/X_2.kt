// Stand-in for Firebase Analytics' task that sets analytics collection on or off. Not served
// by any registry.
package com.google.android.gms.internal.measurement

class X_2(private val client: l0_2, private val enabled: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        client.collectionEnabled = enabled
    }
}
