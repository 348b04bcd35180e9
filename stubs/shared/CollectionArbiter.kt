// Stand-in for Crashlytics' data-collection switch. Not served by any registry.
package shared

import android.content.SharedPreferences
import pending.CompletionSource

class CollectionArbiter(@JvmField val preferences: SharedPreferences) {
    @JvmField
    var usesManifestValue = true

    @JvmField
    var enabledOverride: Boolean? = null

    @JvmField
    val lock = Any()

    @JvmField
    var enabledSignaled = false

    @JvmField
    var enabledTask = CompletionSource()

    fun isEnabled(): Boolean = enabledOverride
        ?: preferences.getBoolean("firebase_crashlytics_collection_enabled", false)
}
