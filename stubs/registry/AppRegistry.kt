// Stand-in for FirebaseApp's component registry, as CrashReporter uses it. Not served by any
// registry: it holds the crash service for the running application.
package registry

import android.app.ActivityThread
import crashes.CrashService

class AppRegistry private constructor() {
    private val crashService by lazy { CrashService(ActivityThread.currentApplication()) }

    fun get(type: Class<*>): Any? = if (type == CrashService::class.java) crashService else null

    companion object {
        private val instance = AppRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
