package prefs

import android.content.Context
import android.content.SharedPreferences

/** Where the daily pick keeps its history: the file the app names "playback_history_pref". */
class PrefsStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("playback_history_pref", 0)
}
