/*
 * Lists the app's ad placements. Each one exposes its string through getAdUnitId for code that
 * reads adloader.AdUnit.
 */
package catalog

import adloader.AdUnit

/** Ad units of the app; the ads stand-in never pays, so the ids are placeholders. */
enum class AdType(private val unitId: String) : AdUnit {
    HOME_BOTTOM_BANNER("home_bottom_banner"),
    HOME_NATIVE("home_native"),
    STOP_SOUND_INTERSTITIAL("stop_sound_interstitial"),
    CHANGE_CATEGORY_INTERSTITIAL("change_category_interstitial"),
    BACK_HOME_INTERSTITIAL("back_home_interstitial"),
    RINGTONE_INTERSTITIAL("ringtone_interstitial");

    override fun getAdUnitId(): String = unitId
}
