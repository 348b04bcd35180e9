/*
 * Shows one recommended sound, picked by the Int argument "recommended_sound_id", with a play
 * button, a toolbar that navigates back and a carousel of other sounds. onCreate reads the id,
 * onStart logs an analytics event for it, and onViewCreated starts the selection in
 * SoundboardViewModel and observes its LiveData along with the activity-shared SoundPlayer's
 * state. The binding lives only from onCreateView to onDestroyView, so every binding!! access must
 * fall within that span.
 */
package app.soundboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.carousel.HeroCarouselStrategy
import binding.RecommendedSoundsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.events.DailyRecommendationViewed
import analytics.events.AnalyticsEvent
import app.model.Sound
import app.playback.PlaybackStatus
import app.playback.SoundPlayer
import analytics.events.TrackerHolder

open class RecommendedSoundsFragment : Fragment() {

    companion object {
        /**
         * Reads TrackerHolder.tracker; a null tracker throws IllegalStateException, which is
         * caught with every other Exception, so the event is dropped and callers never see a
         * failure.
         */
        @JvmStatic
        fun sendAnalyticsEvent(event: AnalyticsEvent) {
            try {
                val service = TrackerHolder.tracker
                    ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
                service.trackEvent(event)
            } catch (e: Exception) {
                // Analytics errors are ignored.
            }
        }
    }

    var binding: RecommendedSoundsBinding? = null
    /**
     * A Lazy from activityViewModels, shared by fragments of the same activity and read through
     * .value.
     */
    val soundPlayer = activityViewModels<SoundPlayer>()
    val recommendationViewModel by viewModels<SoundboardViewModel>()
    @JvmField
    var otherSoundsAdapter: SoundsAdapter? = null
    /**
     * Stays NO_ID when arguments or the key are missing; then no event is logged and no selection
     * is started.
     */
    private var recommendedSoundId: Int = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            recommendedSoundId = it.getInt("recommended_sound_id", View.NO_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = RecommendedSoundsBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root

        binding!!.playButton.setOnClickListener(SoundboardClickListener(this, 0))

        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so the event is sent again every time.
        if (recommendedSoundId != View.NO_ID) {
            sendAnalyticsEvent(
                DailyRecommendationViewed(recommendedSoundId)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (recommendedSoundId != View.NO_ID) {
            val viewModel = recommendationViewModel
            val soundId = recommendedSoundId
            val allSounds = soundList
            // The id and soundList are read on the main thread before the launch, so the IO
            // coroutine uses those captured values rather than fragment fields.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.selectRecommendedSound(soundId, allSounds)
            }
        }
        recommendationViewModel.playingState
            .observe(viewLifecycleOwner, ConsumerObserver(SoundboardConsumer(this, 1), 1))

        recommendationViewModel.selectedSound
            .observe(viewLifecycleOwner, ConsumerObserver(SoundboardConsumer(this, 2), 1))

        recommendationViewModel.otherSoundsItems
            .observe(viewLifecycleOwner, ConsumerObserver(SoundboardConsumer(this, 3), 1))

        otherSoundsAdapter = SoundsAdapter(SoundboardConsumer(this, 0))
        binding!!.soundsList.apply {
            layoutManager = CarouselLayoutManager(HeroCarouselStrategy())
            adapter = otherSoundsAdapter
            itemAnimator = null
        }

        // A sound that plays to its end is marked stopped.
        soundPlayer.value.stateLive.observe(viewLifecycleOwner, Observer {
            recommendationViewModel.setPlaybackState(PlaybackStatus.STOPPED, null)
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! after this point throws NullPointerException until onCreateView runs
        // again.
        binding = null
    }

    /**
     * Open so subclasses can supply candidate sounds; with the default, selection receives an
     * empty collection.
     */
    open val soundList: Collection<Sound> = emptyList()
}
