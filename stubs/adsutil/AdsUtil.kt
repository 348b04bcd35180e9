// Stand-in for the Google Mobile Ads SDK's logging and executor helpers that BaseApplication
// calls. Not served by any registry.
package adsutil

import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdLog {
    @JvmStatic
    fun error(message: String, e: Throwable?) {
        Log.e("Ads", message, e)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d("Ads", message)
    }
}

object HandlerWrapper {
    @JvmField
    val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()

    @JvmField
    val serialExecutor: Executor = Executors.newSingleThreadExecutor()
}
