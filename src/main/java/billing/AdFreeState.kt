/*
 * Keeps a handle on a private preferences file and answers whether its subscription flag is set.
 * Until load has run, isAdFree reports false.
 */
package billing

import android.content.Context

/**
 * The user's premium (ad-free) state: the subscription flag that billing stores in prefs file
 * "preference_key". It is read when the app starts (ads.AdManager.initialize).
 */
object AdFreeState {
    private var preferences: android.content.SharedPreferences? = null

    fun load(context: Context) {
        preferences = context.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun isAdFree(): Boolean = preferences?.getBoolean("preference_key_ad_remove_subs", false) ?: false
}
