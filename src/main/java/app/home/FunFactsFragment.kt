/*
 * A base fragment for a soundboard home screen. It inflates the home layout, checks each required
 * child view by hand, and wires up the sound list, the category chips, the toolbar menu and an
 * optional fun-facts button. Subclasses supply the content through open members. The steps depend
 * on order: onCreate registers the permission launcher and the result listeners, onCreateView sets
 * the binding that later code reads, and onResume handles the notification extras on the intent
 * and then removes them. maybeShowPermissionDialog shows a dialog only when click count,
 * permission state and a cooldown allow it.
 */
package app.home

import analytics.events.CrashReporter
import analytics.events.PermissionDialogDisplayedEvent
import analytics.events.RemoteConfigKey
import analytics.events.ScreenView
import analytics.events.TriviaBottomSheetOpened
import analytics.events.TriviaPushNotificationOpened
import adloader.AdManager
import adloader.AdUnit
import adloader.NavigationAction
import analytics.RemoteConfigProvider
import app.billing.SoundPackages
import app.databinding.FunFactsBinding
import app.dialogs.FunFact
import app.dialogs.FunFactListBottomSheet
import app.model.Sound
import notifications.NotificationHelper
import notifications.NotificationPermissionDialog
import app.playback.SoundPlayer
import app.prefs.Preferences
import app.soundboard.ConsumerObserver
import app.soundboard.SoundsAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import analytics.events.TrackerHolder
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import solsario.cat_sound_android.R

/**
 * Every open member defaults to an empty value, so a subclass that overrides nothing gets no
 * sounds, no chips, no fun-facts button and no permission dialog.
 */
open class FunFactsFragment : Fragment() {

    /**
     * Stays null until onCreateView builds the list.
     */
    var adapter: SoundsAdapter? = null
    /**
     * Registered in onCreate, and each permission result is handed to PermissionResultHandler.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null
    var isPermissionPending = false
    var isFirstResume = false
    var isInitialLoadDone = false
    // Set while the chips are rebuilt, so that checking one in code is not taken as a user's choice.
    @JvmField var updatingChips = false
    // Set when the user stops a sound (or another replaces it), so its end action is skipped once.
    @JvmField var soundStopped = false
    @JvmField var triggerAdShown = false
    /**
     * Assigned only in onCreateView, so onViewCreated and updateMenuIcon must not run before it,
     * or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var binding: FunFactsBinding

    /**
     * Scoped to this fragment and built by the factory that ServiceFactory(this, 3) returns; the
     * cast throws ClassCastException if that result is not a ViewModelProvider.Factory.
     */
    val viewModel: SoundListViewModel by viewModels(
        factoryProducer = { ServiceFactory(this, 3).invoke() as ViewModelProvider.Factory }
    )
    /**
     * Scoped to the host activity, so the same player instance is shared with other fragments of
     * that activity.
     */
    val soundPlayer: SoundPlayer by activityViewModels()
    /**
     * Like the other lazy services below, this is created on the first read of value and then
     * reused.
     */
    val frequencyCapper = lazy(ServiceFactory(this, 0))
    val remoteConfig = lazy { RemoteConfigProvider() }
    /**
     * Overwritten by updateMenuIcon; the start value matches that method's fallback.
     */
    var premiumIconType = "present_box"
    val audioFormat = "ogg"
    /**
     * maybeShowPermissionDialog casts this to Preferences and the next field to
     * NotificationHelper, so the factory results for 6 and 7 must have those types.
     */
    val clickPreferences = lazy(ServiceFactory(this, 6))
    val notificationHelper = lazy(ServiceFactory(this, 7))
    open val subtitle: String = ""
    open val triggerMap: Map<NavigationAction, AdUnit> = emptyMap()
    open val nativeAdUnit: AdUnit? = null
    open val channelTag: String = ""
    open val funFacts: List<FunFact> = emptyList()
    @JvmField val favoritesRepository = lazy(ServiceFactory(this, 5))

    // Subclasses provide the categories and sounds of their soundboard.
    open val categories: Collection<Any> = emptyList()

    open val sounds: Collection<Sound> = emptyList()

    companion object {
        // Does a linear search of sounds and returns the first sound whose id matches, or null; if
        // ids repeat, the earliest one wins.
        @JvmStatic
        fun findSoundById(fragment: FunFactsFragment, soundId: Int): Sound? =
            fragment.sounds.firstOrNull { it.id == soundId }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment is started, which is why
        // this is done in onCreate and not later.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))
        // Both listeners forward to HomeResultListener and differ only in the integer passed with
        // the fragment.
        setFragmentResultListener("notification_permission_dialog_result") { key, bundle -> HomeResultListener(this, 0).invoke(key, bundle) }
        setFragmentResultListener("interstitial_trigger_result") { key, bundle -> HomeResultListener(this, 1).invoke(key, bundle) }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment itself attaches the returned
        // view.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // missingId always holds the id currently being looked up, so the exception names the
        // first view not found; for example, if the chip group exists but the button does not, it
        // names home_fun_facts_button.
        var missingId = R.id.home_chip_group
        val chipGroup: ChipGroup? = ViewBindings.findChildViewById(view, R.id.home_chip_group)
        if (chipGroup != null) {
            missingId = R.id.home_fun_facts_button
            val fab: ExtendedFloatingActionButton? = ViewBindings.findChildViewById(view, R.id.home_fun_facts_button)
            if (fab != null) {
                missingId = R.id.home_chip_scroll_view
                val chipScrollView: HorizontalScrollView? = ViewBindings.findChildViewById(view, R.id.home_chip_scroll_view)
                if (chipScrollView != null) {
                    missingId = R.id.home_progress_bar
                    val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.home_progress_bar)
                    if (progressBar != null) {
                        missingId = R.id.home_scroll_view
                        val nestedScrollView: NestedScrollView? = ViewBindings.findChildViewById(view, R.id.home_scroll_view)
                        if (nestedScrollView != null) {
                            missingId = R.id.home_recycler_view
                            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.home_recycler_view)
                            if (recyclerView != null) {
                                missingId = R.id.home_toolbar
                                val toolbar: MaterialToolbar? = ViewBindings.findChildViewById(view, R.id.home_toolbar)
                                if (toolbar != null) {
                                    // The root is cast to CoordinatorLayout, which throws
                                    // ClassCastException for any other root type; the button found
                                    // above is not stored in the binding, so onViewCreated looks
                                    // it up again by id.
                                    this.binding = FunFactsBinding(
                                        view as CoordinatorLayout,
                                        chipGroup,
                                        chipScrollView,
                                        progressBar,
                                        nestedScrollView,
                                        recyclerView,
                                        toolbar
                                    )
                                    // The divider reads its orientation from a fresh
                                    // LinearLayoutManager, which gives the same vertical default
                                    // as the manager set here.
                                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                                    recyclerView.addItemDecoration(
                                        DividerItemDecoration(
                                            recyclerView.context,
                                            LinearLayoutManager(recyclerView.context).orientation
                                        )
                                    )
                                    adapter = SoundsAdapter(this)
                                    recyclerView.adapter = adapter
                                    binding.toolbar.inflateMenu(R.menu.menu_home)
                                    // Must come after the binding is assigned, since
                                    // updateMenuIcon reads binding.toolbar.
                                    updateMenuIcon()
                                    binding.toolbar.setOnMenuItemClickListener(HomeCallback(this))
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups above returns null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button shows only when the resource flag is true, fun facts exist, and the language
        // of the first system locale appears in fun_facts_languages; for example, with locale "de"
        // missing from that array, the button keeps its layout visibility.
        if (resources.getBoolean(R.bool.fun_facts_enabled) && !funFacts.isEmpty()) {
            val context = requireContext()
            val languages = context.resources.getStringArray(R.array.fun_facts_languages)
            if (context.resources.configuration.locales.get(0).language in languages) {
                val fab = view.findViewById<ExtendedFloatingActionButton>(R.id.home_fun_facts_button)
                fab.visibility = View.VISIBLE
                fab.setOnClickListener { showFunFactsSheet(childFragmentManager) }
            }
        }
        // With zero or one category there is nothing to choose between, so both the chips and
        // their scroll container are removed from the layout.
        if (categories.size < 2) {
            binding.chipGroup.visibility = View.GONE
            binding.chipScrollView.visibility = View.GONE
        }
        // A subclass that does not override categories shows no chips and no sounds.
        viewModel.cards.value = categories

        val moreItem = binding.toolbar.menu.findItem(R.id.menu_premium)
        // The premium item is visible only when SoundPackages reports a sound package as
        // installed.
        moreItem.isVisible = SoundPackages.isSoundPackageInstalled(requireContext())
        updateMenuIcon()

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a new set is added each time the view is recreated.
        soundPlayer.stateLive.observe(viewLifecycleOwner, ConsumerObserver(HomeStateObserver(this, 2), 0))
        viewModel.cardsLive.observe(viewLifecycleOwner, ConsumerObserver(HomeStateObserver(this, 0), 0))
        viewModel.items.observe(viewLifecycleOwner, ConsumerObserver(HomeStateObserver(this, 1), 0))

        val hostActivity = activity
        if (hostActivity != null) {
            // Reading viewModel here makes the lazy delegate create the view model before
            // AdManager is initialized.
            viewModel
            AdManager.initialize(hostActivity) { ServiceFactory(this, 2).invoke() }
        }
    }

    final override fun onResume() {
        super.onResume()
        // -1 is the marker for "no extra", because getIntExtra returns its default when the key is
        // absent.
        val funFactId = activity?.intent?.getIntExtra("extra_fun_fact_id", -1) ?: -1
        if (funFactId != -1 && !funFacts.isEmpty()) {
            // Matches on the fun fact's id, not its position; if no fact has that id, the extra
            // stays on the intent and is looked up again on the next resume.
            val index = funFacts.indexOfFirst { it.id == funFactId }
            if (index != -1) {
                // A missing tracker throws here and stops onResume; the same check is repeated
                // wherever an event is tracked.
                val tracker = TrackerHolder.tracker
                    ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
                tracker.trackEvent(TriviaPushNotificationOpened(System.currentTimeMillis().toString()))

                val funFact = funFacts.elementAtOrNull(index)
                if (funFact != null) {
                    val entry = funFact
                    // The detail screen receives a copy of the whole list plus the selected index,
                    // so it can move between facts.
                    val arguments = bundleOf(
                        "fun_fact_question" to entry.question,
                        "fun_fact_description" to entry.description,
                        "fun_fact_list" to ArrayList(funFacts.toList()),
                        "fun_fact_selected_index" to index,
                        "fun_fact_source" to "push_notification"
                    )
                    val context = context
                    if (context != null) {
                        // The destination is resolved by name at runtime; 0 means no such id
                        // exists, and navigation is then skipped without an error.
                        val destinationId = context.resources
                            .getIdentifier("navigation_fun_fact_detail", "id", context.packageName)
                        if (destinationId != 0) {
                            // The nav controller is taken from the parent fragment, so with no
                            // parent nothing is navigated.
                            val parent = parentFragment
                            if (parent != null) {
                                NavHostFragment.findNavController(parent).navigate(destinationId, arguments)
                            }
                        }
                    }
                }
                // Removing the extra stops a later resume from opening the same fact again; this
                // happens even when navigation was skipped above.
                activity?.intent?.removeExtra("extra_fun_fact_id")
            }
        }

        // A separate extra opens the list sheet instead of a single fact, and it is likewise
        // removed after use.
        val showTrivia = activity?.intent?.getBooleanExtra("show_trivia_bottom_sheet", false) ?: false
        if (showTrivia && !funFacts.isEmpty()) {
            val tracker = TrackerHolder.tracker
                ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
            tracker.trackEvent(TriviaPushNotificationOpened(System.currentTimeMillis().toString()))
            showFunFactsSheet(childFragmentManager)
            activity?.intent?.removeExtra("show_trivia_bottom_sheet")
        }

        val tracker = TrackerHolder.tracker
            ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
        // Logged on every resume, including the ones that handle a notification.
        tracker.trackEvent(ScreenView("home_screen"))
    }

    open fun getReminderWorkerClass(): KClass<*>? = null

    open val permissionDialog: NotificationPermissionDialog? = null

    // The hour of the daily notification.
    open val notificationHour: Int
        get() = 13

    /**
     * Empty by default, like the two methods below, so these actions do nothing unless a subclass
     * overrides them.
     */
    open fun openFavorites() {}

    open fun openSettings() {}

    open fun openPremium() {}

    // The player's signal that a sound played to its end.
    fun onRefresh() {
        // Invokes ServiceFactory(this, 1) and discards its result.
        ServiceFactory(this, 1).invoke()
    }

    fun showFunFactsSheet(fragmentManager: FragmentManager) {
        // A new sheet is built on every call; the tag lookup decides whether it is added, so a
        // sheet already on screen is not duplicated.
        val sheet = FunFactListBottomSheet(funFacts.toList())
        val existing = fragmentManager.findFragmentByTag("FunFactsBottomSheet")
        if ((existing == null || !existing.isAdded) && !sheet.isAdded) {
            try {
                // After the state is saved, show() would throw, so the sheet is added with
                // commitAllowingStateLoss and may be dropped if the state is restored.
                if (fragmentManager.isStateSaved) {
                    fragmentManager.beginTransaction()
                        .add(sheet, "FunFactsBottomSheet")
                        .commitAllowingStateLoss()
                } else {
                    sheet.show(fragmentManager, "FunFactsBottomSheet")
                }
            } catch (e: IllegalStateException) {
                // Any IllegalStateException from the transaction is reported instead of crashing
                // the screen.
                CrashReporter.recordException(e)
            }
        }
        val tracker = TrackerHolder.tracker
            ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
        // Tracked even when no sheet was added because one already existed.
        tracker.trackEvent(TriviaBottomSheetOpened(System.currentTimeMillis().toString()))
    }

    fun maybeShowPermissionDialog() {
        val dialog = permissionDialog
        if (dialog != null) {
            val clickCount = (clickPreferences.value as Preferences).prefs
                .getInt("preference_key_num_click_sound", 0)
            val hasPermission = (notificationHelper.value as NotificationHelper).hasNotificationPermission()
            val helper = notificationHelper.value as NotificationHelper
            val now = System.currentTimeMillis()
            val notNowTimestamp = helper.preferences().getLong("permission_dialog_not_now_timestamp", -1L)
            val cooldown = TimeUnit.DAYS.toMillis(3L)
            // Shown only when a dialog is supplied, the user has played at least 5 sounds,
            // permission is missing, and either "not now" was never chosen (-1) or at least 3 days
            // have passed since then; for example, dismissed at day 0, a call on day 2 does
            // nothing and a call on day 3 shows it.
            if (clickCount >= 5 && !hasPermission && (notNowTimestamp == -1L || now - notNowTimestamp >= cooldown)) {
                // A stored display count of 0 means the dialog has never been shown, which selects
                // "initial_trigger".
                val trigger = if ((notificationHelper.value as NotificationHelper).preferences()
                        .getInt("permission_dialog_display_count", 0) == 0
                ) "initial_trigger" else "retrigger_after_denial"
                val countHelper = notificationHelper.value as NotificationHelper
                // The count is raised and saved before the dialog appears, so the first display
                // records 1.
                val displayCount = countHelper.preferences().getInt("permission_dialog_display_count", 0) + 1
                val editor = countHelper.preferences().edit()
                editor.putInt("permission_dialog_display_count", displayCount)
                // apply writes to disk asynchronously, but the in-memory value updates at once.
                editor.apply()

                val fragmentManager = parentFragmentManager
                val permissionDialog = dialog as NotificationPermissionDialog
                permissionDialog.trigger = trigger
                permissionDialog.displayCount = displayCount
                val variant = RemoteConfigProvider().getString(RemoteConfigKey.NOTIFICATION_DIALOG_VARIANT)
                permissionDialog.variant = variant
                // Any variant other than A1, B or C leaves the dialog's own title and message; C
                // reuses B's message with its own title.
                when (variant) {
                    "A1" -> {
                        permissionDialog.titleRes = R.string.permission_dialog_title_a1
                        permissionDialog.messageRes = R.string.permission_dialog_message_a1
                    }
                    "C" -> {
                        permissionDialog.titleRes = R.string.permission_dialog_title_c
                        permissionDialog.messageRes = R.string.permission_dialog_message_b
                    }
                    "B" -> {
                        permissionDialog.titleRes = R.string.permission_dialog_title_b
                        permissionDialog.messageRes = R.string.permission_dialog_message_b
                    }
                }
                try {
                    val event = PermissionDialogDisplayedEvent(
                        permissionDialog.displayCount,
                        permissionDialog.variant,
                        permissionDialog.trigger
                    )
                    val tracker = TrackerHolder.tracker
                        ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
                    tracker.trackEvent(event)
                } catch (e: Exception) {
                }
                // showNow commits synchronously and throws IllegalStateException if the fragment
                // manager has already saved its state.
                permissionDialog.showNow(fragmentManager, "CustomPermissionDialogTag")
            }
        }
    }

    fun updateMenuIcon() {
        var iconType = remoteConfig.value.getString(RemoteConfigKey.PREMIUM_ICON_TYPE)
        // An empty remote value falls back to the present box.
        if (iconType.length == 0) {
            iconType = "present_box"
        }
        premiumIconType = iconType
        // Unrecognized values also get the present-box icon, but premiumIconType keeps the raw
        // string; for example, "gold" is stored as "gold" and shown as ic_present_box.
        val iconRes = if (iconType == "crown_simple") {
            R.drawable.crown_simple
        } else if (iconType == "crown_colored") {
            R.drawable.crown_colored
        } else {
            R.drawable.ic_present_box
        }
        // Requires menu_home to contain menu_premium and the fragment to be attached, since
        // requireContext throws otherwise.
        binding.toolbar.menu.findItem(R.id.menu_premium).setIcon(requireContext().getDrawable(iconRes))
    }
}
