/*
 * Opens the same preference_key file as Preferences and FavoritesRepository, once at construction,
 * in private mode.
 */
package app.ringtone

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the ringtone sheet keeps the system defaults it replaced, in the app's preferences file.
 */
class RingtonePreferences(@JvmField val context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
}
