/*
 * Shows a list of sounds. Their playback and favourite state go through SoundsViewModel and the
 * SoundPlayer shared across the activity. Subclasses supply the sounds, the ad units keyed by
 * navigation action and an optional native ad unit, and override handleBack; this base gives empty
 * values and a back action that does nothing. onViewCreated wires the toolbar arrow and system
 * back, binds the adapter to uiItems and pushes sounds into the view model. Unless the app is
 * ad-free, it also preloads each trigger ad unit and the native ads into view-model state.
 */
package soundlist

import adloader.AdManager
import adloader.AdUnit
import adloader.FrequencyCapper
import adloader.NavigationAction
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites.FavoritesRepository
import app.model.Sound
import app.playback.PlaybackState
import app.playback.PlaybackStatus
import app.playback.SoundPlayer
import app.prefs.Preferences
import app.soundboard.SoundsAdapter
import app.soundlist.SoundsViewModel
import billing.AdFreeState
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.MaterialToolbar
import solsario.cat_sound_android.R

/**
 * A list of the favorite sounds ([SoundsViewModel]) as cards that play, stop and un-favorite
 * ([SoundsAdapter] mode 1); the toolbar's arrow and the back button call [handleBack].
 */
open class SoundListFragment : Fragment() {

    open val sounds: Collection<Sound> = emptyList()
    open val nativeAdUnit: AdUnit? = null
    open val triggerMap: Map<NavigationAction, AdUnit> = emptyMap()

    @JvmField val soundFileExtension = "ogg"
    /**
     * Scoped to the activity, so fragments of the same activity share one player; it is a Lazy,
     * not a delegate, so callers read it through .value.
     */
    @JvmField val soundPlayer = activityViewModels<SoundPlayer>()
    /**
     * Built on first use, which must come after the fragment is attached, because requireContext
     * throws before that.
     */
    @JvmField val prefsHolder = lazy { Preferences(requireContext()) }
    @JvmField val frequencyCapper = lazy {
        // Shows the unit through AdManager with an empty completion callback; the casts require
        // the capper to pass an Activity and an AdUnit.
        FrequencyCapper { unit, activity -> AdManager.show({}, activity as Activity, unit as AdUnit) }
    }
    val viewModel: SoundsViewModel by viewModels {
        viewModelFactory { initializer { SoundsViewModel(FavoritesRepository(requireContext().applicationContext)) } }
    }

    companion object {
        /**
         * Linear search by id; returns null when no sound matches.
         */
        @JvmStatic
        fun findSound(fragment: SoundListFragment, soundId: Int): Sound? =
            fragment.sounds.firstOrNull { it.id == soundId }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sound_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialToolbar>(R.id.favorites_toolbar).setNavigationOnClickListener { handleBack() }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBack() }
        val adapter = SoundsAdapter(this)
        val list = view.findViewById<RecyclerView>(R.id.favorites_list)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        viewModel.uiItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A sound that plays to its end leaves no card marked as playing.
        soundPlayer.value.stateLive.observe(viewLifecycleOwner) {
            viewModel.playbackState.value = PlaybackState(PlaybackStatus.STOPPED, null)
        }
        viewModel.sounds.value = sounds
        if (!AdFreeState.isAdFree()) {
            val context = requireContext()
            // toSet drops repeats, so a unit mapped to several actions loads once.
            for (unit in triggerMap.values.toSet()) {
                // Each result is stored under its unit in a new map, which replaces any earlier
                // result for that unit; building a new map instead of changing the old one makes
                // the LiveData emit a changed value.
                AdManager.load(unit, context, false) { viewModel.downloadStates.value = viewModel.downloadStates.value + (unit to it) }
            }
            // Skipped when nativeAdUnit is null; the loaded list replaces nativeAds as a whole.
            nativeAdUnit?.let { AdManager.loadNativeAds(context, it) { ads -> viewModel.nativeAds.value = ads as List<NativeAd> } }
        }
    }

    /**
     * Does nothing here, yet the enabled back callback still takes the press, so with this base
     * alone system back does nothing.
     */
    open fun handleBack() {}
}
