/*
 * Home screen over all sound categories and CatSound entries, with fun facts chosen for the
 * current date. The base fragment reads these overrides. triggerMap maps navigation actions to
 * interstitial ad types. notificationHour and getReminderWorkerClass supply the hour and the
 * worker class for the daily recommendation reminder. The open methods navigate to dialogs only
 * while home is the current destination. funFacts stays empty until onCreate fills it.
 */
package solsario.cat_sound_android

import adloader.NavigationAction
import analytics.events.RemoteConfigKey
import analytics.RemoteConfigProvider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import catalog.AdType
import catalog.CatSound
import catalog.SoundCategory
import app.consent.ConsentResultTracker
import app.home.FunFactsFragment
import app.util.AndroidUtils
import solsario.cat_sound_android.entity.FunFact
import java.time.LocalDateTime

class HomeFragment : FunFactsFragment() {
    override val categories = SoundCategory.entries
    override val sounds = CatSound.entries
    override fun getReminderWorkerClass() = recommendationWorkerClass
    override val permissionDialog = ConsentResultTracker()
    override val nativeAdUnit = AdType.HOME_NATIVE
    override val triggerMap = mapOf(
        NavigationAction.STOP to AdType.STOP_SOUND_INTERSTITIAL,
        NavigationAction.CATEGORY to AdType.CHANGE_CATEGORY_INTERSTITIAL,
        NavigationAction.BACK_FROM_FAVORITES to AdType.BACK_HOME_INTERSTITIAL,
        NavigationAction.BACK_FROM_SETTINGS to AdType.BACK_HOME_INTERSTITIAL,
        NavigationAction.FAVORITE_ADD to AdType.STOP_SOUND_INTERSTITIAL,
        NavigationAction.SET to AdType.RINGTONE_INTERSTITIAL,
    )
    override val notificationHour: Int
        get() = if (RemoteConfigProvider().getString(RemoteConfigKey.NOTIFICATION_TARGET_HOUR) == "B") 20 else 13

    override fun openFavorites() {
        NavHostFragment.findNavController(this).let { navController ->
            val currentId = navController.currentDestination?.id
            // The destination check means a repeated tap while a dialog is already open does not
            // open a second one; openSettings and openPremium use the same guard.
            if (currentId == R.id.fragment_home) {
                navController.navigate(
                    R.id.dialog_opening_thumbnails,
                    null
                )
            }
        }
    }

    override fun openSettings() {
        NavHostFragment.findNavController(this).let { navController ->
            val currentId = navController.currentDestination?.id
            if (currentId == R.id.fragment_home) {
                navController.navigate(
                    R.id.dialog_empty_notification_channels,
                    null
                )
            }
        }
    }

    override fun openPremium() {
        NavHostFragment.findNavController(this).let { navController ->
            val currentId = navController.currentDestination?.id
            if (currentId == R.id.fragment_home) {
                // The entry point "home_icon" tells the opened dialog where it was launched from.
                navController.navigate(R.id.dialog_default_notification_channels,
                    bundleOf("entry_point" to "home_icon")
                )
            }
        }
    }

    /**
     * Matches the worker's analytics tag and the activity's channelTag.
     */
    override val channelTag = "daily_cat_sound"

    /**
     * This is assigned after the superclass constructor, so getReminderWorkerClass must not be
     * called from it.
     */
    private val recommendationWorkerClass = DailyRecommendedContentWorker::class
    override var funFacts: List<app.dialogs.FunFact> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The selection depends on LocalDateTime.now(), so the facts are chosen again each time
        // the fragment is created.
        funFacts = AndroidUtils.selectFunFacts(FunFact.entries, LocalDateTime.now())
    }
}
