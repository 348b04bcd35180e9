// Stand-in for FirebaseCrashlytics, as CrashReporter uses it. Not served by any registry.
package crashes

import android.content.Context
import crashcore.CrashCore

class CrashService(context: Context) {
    @JvmField
    val core = CrashCore(context)
}
