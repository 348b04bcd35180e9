// Stand-in for the Crashlytics core that CrashReporter reaches into. Not served by any
// registry: recorded exceptions are kept here and sent nowhere.
package crashcore

import android.content.Context
import shared.CollectionArbiter
import java.util.concurrent.Executor

class CrashCore(context: Context) {
    @JvmField
    val arbiter = CollectionArbiter(context.getSharedPreferences("crash_reporting", Context.MODE_PRIVATE))

    @JvmField
    val handler = Handler()

    @JvmField
    val recorded = mutableListOf<Throwable>()

    class Handler {
        @JvmField
        val worker = Worker()
    }

    class Worker {
        private val executor = Executor { it.run() }

        fun submit(task: Runnable) = executor.execute(task)
    }
}
