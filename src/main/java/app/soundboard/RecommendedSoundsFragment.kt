package app.soundboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.carousel.HeroCarouselStrategy
import app.soundboard.databinding.RecommendedSoundsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.events.AnalyticsService
import analytics.events.DailyRecommendationViewed
import analytics.events.AnalyticsEvent
import analytics.events.PlaySnooze12SoundRequested

class RecommendedSoundsFragment : Fragment() {

    companion object {
        /**
         * Any failure, including an uninitialized AnalyticsService, is swallowed, so analytics can
         * never crash the screen.
         */
        fun sendAnalyticsEvent(event: AnalyticsEvent) {
            try {
                val service = AnalyticsService.instance
                    ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
                service.trackEvent(event)
            } catch (e: Exception) {
                // Analytics errors are ignored.
            }
        }
    }

    var binding: RecommendedSoundsBinding? = null
    private val soundsViewModel by activityViewModels<SoundsViewModel>()
    private val recommendationViewModel by viewModels<SoundboardViewModel>()
    private lateinit var otherSoundsAdapter: SoundsAdapter
    private var recommendedSoundId: Int = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the id stays View.NO_ID, which skips both the view event and the
        // selection below.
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

        binding!!.button.setOnClickListener {
            sendAnalyticsEvent(
                PlaySnooze12SoundRequested
            )
        }

        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so this event can be sent more than once
        // per fragment.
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
            // `sounds` must be assigned before this point when an id is given, or this read
            // throws.
            val allSounds = sounds
            // Values are copied to locals first so the IO coroutine never reads fragment fields.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.selectRecommendedSound(soundId, allSounds)
            }
        }
        recommendationViewModel.playingState
            .observe(viewLifecycleOwner) { binding!!.soundAnimation.isActivated = it }

        recommendationViewModel.selectedSound
            .observe(viewLifecycleOwner) { binding!!.soundImage.setImageResource(it.imageResId) }

        // otherSoundsAdapter is assigned below and must be set before this observer first runs.
        recommendationViewModel.otherSoundsItems
            .observe(viewLifecycleOwner) { otherSoundsAdapter.submitList(it) }

        otherSoundsAdapter = SoundsAdapter { recommendationViewModel.selectSound(it) }
        binding!!.soundsList.apply {
            layoutManager = CarouselLayoutManager(HeroCarouselStrategy())
            adapter = otherSoundsAdapter
            itemAnimator = null
        }

        // Safe calls, because the callback may arrive after onDestroyView has cleared binding.
        soundsViewModel.getSounds { binding?.soundsList?.scrollToPosition(0) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    lateinit var sounds: Collection<Sound>
}
