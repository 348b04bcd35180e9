/*
 * Saving a day again overwrites its id; apply writes asynchronously.
 */
package app.storage

import android.content.Context

/** The ids picked per day ("yyyy-DDD" -> id), kept in the "playback_history_pref" file. */
class SelectionHistory(context: Context) {
    private val prefs = context.getSharedPreferences("playback_history_pref", Context.MODE_PRIVATE)

    /**
     * contains is checked first because getInt's default 0 could not be told apart from a saved id
     * 0.
     */
    fun pickFor(day: String): Int? = if (prefs.contains(day)) prefs.getInt(day, 0) else null

    fun save(day: String, id: Int) {
        prefs.edit().putInt(day, id).apply()
    }
}
