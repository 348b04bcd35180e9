// Stand-in for Firebase Analytics' measurement client, which runs the collection switch and the
// data reset (X_2, Z_2). Not served by any registry: it keeps the switch and runs each task at once.
package com.google.android.gms.internal.measurement

class l0_2 {
    var collectionEnabled = false

    fun b(task: Runnable) = task.run()
}
