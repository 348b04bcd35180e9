/*
 * Opens the app's private shared-preferences file once and writes booleans to it with apply, which
 * commits in memory at once and writes to disk in the background.
 */
package storage

import android.content.Context

/**
 * The app's settings file "preference_key".
 */
class PreferenceStore(context: Context) {
    @JvmField
    val sharedPreferences = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE)!!

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
}
