/*
 * Favorites list screen showing all CatSound entries with the home native ad, where triggerMap
 * pairs navigation actions with interstitial ad types. On back, it passes a BACK_FROM_FAVORITES
 * trigger to the parent fragment manager under "interstitial_trigger_result" and then pops itself.
 */
package solsario.cat_sound_android

import adloader.NavigationAction
import catalog.AdType
import catalog.CatSound
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import soundlist.SoundListFragment

class FavoriteFragment : SoundListFragment() {

    override val sounds = CatSound.entries
    override val nativeAdUnit = AdType.HOME_NATIVE
    override val triggerMap = mapOf(
        (NavigationAction.STOP to AdType.STOP_SOUND_INTERSTITIAL),
        (NavigationAction.BACK_FROM_FAVORITES to AdType.BACK_HOME_INTERSTITIAL),
        (NavigationAction.SET to AdType.RINGTONE_INTERSTITIAL)
    )

    // Reports the back trigger to the previous screen, then leaves the favorites screen
    override fun handleBack() {
        val navController = NavHostFragment.findNavController(this)
        val currentId = navController.currentDestination?.id
        // The destination check turns a second back press during navigation into a no-op, so the
        // result is not sent twice and no extra screen is popped.
        if (currentId == R.id.fragment_sound_favorite) {
            parentFragmentManager.setFragmentResult(
                "interstitial_trigger_result",
                bundleOf("trigger" to "BACK_FROM_FAVORITES"),
            )
            navController.popBackStack()
        }
    }
}
