// Stand-in for Firebase Remote Config (fetchAndActivate / getString). Not served by any
// registry: nothing is fetched, and each key answers the app's in-app default, "" when it has
// none, as Firebase does for an unknown key.
package analytics

import config.ConfigKey

class RemoteConfigProvider {
    /**
     * Does nothing here; Firebase's fetchAndActivate fetches and returns a Task.
     */
    fun fetch() {}

    fun getString(key: ConfigKey): String = defaults[key.data] ?: ""

    companion object {
        // The app's in-app defaults: the notification pre-permission dialog is offered when a
        // sound starts.
        private val defaults = mutableMapOf<Any?, String>("dialog_display_timing" to "start_of_playback")

        /** Firebase's setDefaultsAsync: the values that getString answers. */
        @JvmStatic
        fun setDefaults(values: Map<String, String>) {
            defaults.clear()
            defaults.putAll(values)
        }
    }
}
