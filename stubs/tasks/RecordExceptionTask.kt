// Stand-in for Crashlytics' task that records a non-fatal exception. Not served by any registry.
package tasks

import crashcore.CrashCore

class RecordExceptionTask(private val core: CrashCore, private val exception: Exception) : Runnable {
    override fun run() {
        if (core.arbiter.isEnabled()) core.recorded += exception
    }
}
