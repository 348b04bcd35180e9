/*
 * Maps each stored theme number to the AppCompatDelegate night mode to apply and the label to
 * show: keys 1, 2 and 3 select light, dark and follow-system.
 */
package theme

import androidx.appcompat.app.AppCompatDelegate
import solsario.cat_sound_android.R

/**
 * The stored theme choice: key is what prefs key preference_key_theme holds; labelRes names
 * it in the settings screen's theme dialog.
 */
enum class ThemeMode(@JvmField val key: Int, @JvmField val nightMode: Int, @JvmField val labelRes: Int) {
    LIGHT(1, AppCompatDelegate.MODE_NIGHT_NO, R.string.theme_light),
    DARK(2, AppCompatDelegate.MODE_NIGHT_YES, R.string.theme_dark),
    SYSTEM_DEFAULT(3, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.theme_system_default),
}
