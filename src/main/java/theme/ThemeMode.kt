package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * The stored theme choice: prefValue is what prefs key preference_key_theme holds.
 */
enum class ThemeMode(val prefValue: Int, val nightMode: Int) {
    LIGHT(1, AppCompatDelegate.MODE_NIGHT_NO),
    DARK(2, AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM_DEFAULT(3, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
}
