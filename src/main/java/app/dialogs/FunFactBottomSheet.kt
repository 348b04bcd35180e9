/*
 * Shows one fun fact from a list passed in the fragment arguments, lists the other facts beneath
 * it, and can play a sound option picked for the day. onCreateView looks up each required view,
 * failing at once if any is missing, and wraps them in a FunFactBinding. onViewCreated then reads
 * the arguments, fills the views, logs a view event and wires the buttons. onDestroyView stops
 * playback and drops the binding. Subclasses supply options through getFacts and may change
 * navigation through navigateBack, while the lifecycle methods stay final.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.R
import analytics.RemoteConfigProvider
import analytics.events.AnalyticsTracker
import analytics.events.TriviaViewed
import app.databinding.FunFactBinding
import app.model.Sound as FactOption
import app.playback.SoundPlayer
import app.policy.LazyPolicy
import app.policy.PolicyPreferences
import app.ringtone.ActionClickListener
import app.selection.DailyOptionPicker
import app.storage.SelectionHistory
import analytics.events.TrackerHolder
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import java.util.ArrayList
import java.util.Calendar

/**
 * With the default getFacts there are no options, so the play button is disabled; a subclass
 * overrides getFacts to enable playback, the daily pick and the category icon.
 */
@Suppress("unused")
open class FunFactBottomSheet : Fragment() {
    /**
     * Scoped to the activity, so the player outlives this fragment's view; this is why
     * onDestroyView stops it explicitly.
     */
    private val viewModel: SoundPlayer by activityViewModels()

    private var _binding: FunFactBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Replaced in onViewCreated by the list read from the arguments.
     */
    var funFacts: ArrayList<FunFact> = arrayListOf()
    /**
     * Position in funFacts of the fact shown at the top; it stays 0 when the argument is absent.
     */
    var selectedIndex: Int = 0
    val noFacts: List<FactOption> = emptyList()
    val audioFormat: String = "ogg"
    /**
     * Set by DailyOptionPicker in onViewCreated; stays null when getFacts is empty.
     */
    var selectedFactId: Int? = null
    var source: String = ""

    // Options to pick from; empty unless a subclass supplies them.
    open fun getFacts(): Collection<FactOption> = noFacts

    /**
     * Pops the current destination from this fragment's NavController; the toolbar, close and
     * select buttons all route here.
     */
    open fun navigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    open fun onDismissed() {}

    /**
     * Final so subclasses cannot reorder this setup; they customize it only through getFacts and
     * navigateBack.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument bundle is mandatory; without it an IllegalStateException is thrown before
        // any view is filled.
        val args = arguments ?: error("Fragment $this does not have any arguments.")

        @Suppress("UNCHECKED_CAST")
        val listArg = args.getSerializable("fun_fact_list") as? ArrayList<FunFact>
        // A missing key or a value of another type falls back to an empty list, which leaves the
        // header blank and the list empty.
        funFacts = listArg ?: arrayListOf()
        // getInt yields 0 when the key is missing, so the first fact is shown by default.
        args.getInt("fun_fact_selected_index").let { selectedIndex = it }
        // The default applies only when the key is absent or holds null.
        source = args.getString("fun_fact_source", "bottom_sheet")

        // An out-of-range index, for example 5 with three facts, yields null, so the header stays
        // unfilled and no event is logged.
        funFacts.getOrNull(selectedIndex)?.let { selectedFact ->
            binding.title.setText(selectedFact.question)
            binding.description.setText(selectedFact.description)
            // Without an image resource the image keeps the visibility set in the layout.
            selectedFact.imageResId?.let {
                binding.image.setImageResource(it)
                binding.image.visibility = View.VISIBLE
            }

            // Throws if the tracker was never set, but only when a fact is actually displayed.
            val analytics: AnalyticsTracker = TrackerHolder.tracker
                ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
            // The event carries the fact id, the source and the current epoch milliseconds, all as
            // strings.
            analytics.logEvent(
                TriviaViewed(
                    selectedFact.id.toString(),
                    source,
                    System.currentTimeMillis().toString(),
                )
            )
        }

        // Every fact except the selected one is listed below it.
        val factsRemaining = funFacts.filterIndexed { index, _ -> index != selectedIndex }

        // Cleared first so that only the rows built here appear in the container.
        binding.factList.removeAllViews()
        // With four facts and selectedIndex 1, rows are added for indices 0, 2 and 3 in that
        // order; with an out-of-range index every fact gets a row.
        factsRemaining.forEach { fact ->
            addFactView(binding.factList, fact)
        }

        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.closeButton.setOnClickListener { navigateBack() }

        // getFacts is evaluated again at each use below, including inside the click listener when
        // it runs.
        if (getFacts().isNotEmpty()) {
            // The policy draws on the stored selection history and preferences for this context
            // and is handed to the picker.
            val selectionPolicy = LazyPolicy(
                SelectionHistory(requireContext()),
                PolicyPreferences(requireContext()),
                7,
                false,
            )
            // The pick depends on the current calendar time and remote config; storing it lets the
            // play button and the icon refer to the same option.
            selectedFactId = DailyOptionPicker.pickOptionId(
                requireContext(), getFacts(),
                Calendar.getInstance(),
                RemoteConfigProvider(),
                selectionPolicy,
            )
            // The option is looked up by id at click time; if the id is null or matches nothing,
            // the click does nothing.
            binding.playButton.setOnClickListener {
                selectedFactId?.let { id ->
                    getFacts().find { it.id == id }?.let { viewModel.play(it.fileName) }
                }
            }

            binding.categoryIcon.let { icon ->
                selectedFactId?.let { id ->
                    val options = getFacts()
                    val iconRes = options.find { it.id == id }?.iconRes
                    // A null icon resource leaves the image that the layout already gives the
                    // icon.
                    if (iconRes != null) icon.setImageResource(iconRes)
                }
            }

            // Select only navigates back; it records nothing itself.
            binding.selectButton.setOnClickListener { navigateBack() }
        } else {
            // Without options, the play and select buttons get no listener and play is disabled,
            // so neither does anything.
            binding.playButton.isEnabled = false
        }
    }

    private fun addFactView(container: ViewGroup, fact: FunFact) {
        // Inflated with attachToRoot false so the container's layout params apply while the row is
        // added explicitly after its title and listener are set.
        val factView = layoutInflater.inflate(R.layout.funfact_containers, container, false)
        factView.findViewById<TextView>(R.id.textViewContainerTitle).setText(fact.question)
        // Tapping a row is handled by ActionClickListener, which receives this fragment and the
        // row's fact.
        factView.setOnClickListener(ActionClickListener(2, this, fact))
        container.addView(factView)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup below throws a NullPointerException that names the missing id's resource, so
        // a layout without one of these views fails here rather than at first use.
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_layout, container, false)
        val rootView = root.findViewById<ConstraintLayout>(R.id.rootViewFactBottomsheet).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.rootViewFactBottomsheet
                        )
                    )
                )
        }
        val categoryIcon =
            root.findViewById<ShapeableImageView>(R.id.imageViewFactBottomsheetCategory).let {
                it
                    ?: throw NullPointerException(
                        "Missing required view with ID: ". plus(
                            root.resources.getResourceName(
                                R.id.imageViewFactBottomsheetCategory
                            )
                        )
                    )
            }
        val categoryLabel =
            root.findViewById<TextView>(R.id.textViewFactBottomsheetCategoryLabel).let {
                it
                    ?: throw NullPointerException(
                        "Missing required view with ID: ". plus(
                            root.resources.getResourceName(
                                R.id.textViewFactBottomsheetCategoryLabel
                            )
                        )
                    )
            }
        val header = root.findViewById<TextView>(R.id.textViewFactBottomsheetHeader).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.textViewFactBottomsheetHeader
                        )
                    )
                )
        }
        val description =
            root.findViewById<TextView>(R.id.textViewFactBottomsheetDescription).let {
                it
                    ?: throw NullPointerException(
                        "Missing required view with ID: ". plus(
                            root.resources.getResourceName(
                                R.id.textViewFactBottomsheetDescription
                            )
                        )
                    )
            }
        val image = root.findViewById<ShapeableImageView>(R.id.imageViewFactBottomsheetImage).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.imageViewFactBottomsheetImage
                        )
                    )
                )
        }
        val factList = root.findViewById<LinearLayout>(R.id.factListContainer).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.factListContainer
                        )
                    )
                )
        }
        val playButton = root.findViewById<Button>(R.id.buttonFactBottomsheetPlay).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.buttonFactBottomsheetPlay
                        )
                    )
                )
        }
        val title = root.findViewById<TextView>(R.id.textViewFactBottomsheetTitle).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.textViewFactBottomsheetTitle
                        )
                    )
                )
        }
        val scrollView = root.findViewById<ScrollView>(R.id.scrollViewFactBottomsheet).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.scrollViewFactBottomsheet
                        )
                    )
                )
        }
        val selectButton = root.findViewById<Button>(R.id.buttonFactBottomsheetSelect).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.buttonFactBottomsheetSelect
                        )
                    )
                )
        }
        val closeButton = root.findViewById<Button>(R.id.buttonFactBottomsheetClose).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.buttonFactBottomsheetClose
                        )
                    )
                )
        }
        val toolbar = root.findViewById<MaterialToolbar>(R.id.topAppBar).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.topAppBar
                        )
                    )
                )
        }
        val guideline = root.findViewById<Guideline>(R.id.guideline).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.guideline
                        )
                    )
                )
        }
        val guideline2 = root.findViewById<Guideline>(R.id.guideline2).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(root.resources.getResourceName(R.id.guideline2))
                )
        }
        val sliding = root.findViewById<TextView>(R.id.slidingUpper_Handle).let {
            it
                ?: throw NullPointerException(
                    "Missing required view with ID: ". plus(
                        root.resources.getResourceName(
                            R.id.slidingUpper_Handle
                        )
                    )
                )
        }
        // The binding holds the root and the views that onViewCreated uses; the cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        _binding =
            FunFactBinding(
                root = root as ConstraintLayout,
                categoryIcon = categoryIcon,
                title = title,
                description = description,
                image = image,
                factList = factList,
                playButton = playButton,
                closeButton = closeButton,
                selectButton = selectButton,
                toolbar = toolbar,
            )
        return root
    }

    /**
     * Stopping the shared player keeps sound from continuing once the view is gone; clearing
     * _binding releases the view hierarchy, and any later binding access throws.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stop()
        _binding = null
    }
}
