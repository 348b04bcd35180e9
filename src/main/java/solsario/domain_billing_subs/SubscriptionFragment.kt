package solsario.domain_billing_subs

import analytics.EntryPointEvent
import analytics.ScreenExitEvent
import analytics.ScreenViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.g0_2
import billing.BillingManager
import billing.SubscriptionCatalog
import bindings.WebviewBinding
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import fragments.BaseFragment
import premium.SubscriptionAnalytics
import subscriptionviews.SubscriptionBinding
import support.Stopwatch
import views.ViewFinder

/**
 * Subscription purchase screen. Unlike GiftFragment, the billing client is built in onViewCreated
 * instead of lazily.
 */
class SubscriptionFragment() : BaseFragment() {

    /**
     * Passed whole to launchPurchaseFlow when the action text is tapped; no single SKU is chosen.
     */
    val catalog = SubscriptionCatalog
    /**
     * Assigned only in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingManager
    lateinit var binding: SubscriptionBinding
    var entryPoint: String = "unknown"
    val sessionTimer = Stopwatch(3)
    val lazyAnalytics = lazy { SubscriptionAnalytics() }

    val analytics get() = lazyAnalytics.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpOnCreate()
        // "unknown" is kept when there are no arguments or no entry_point key.
        arguments?.let { entryPoint = it.getString("entry_point", "unknown") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {
        val view = inflater.inflate(2131558461, group, false)
        // id always holds the view being looked up, so the exception below names the first missing
        // one. Lookups run in ascending order from 2131362077 to 2131362096.
        var id = 2131362077
        val button = ViewFinder.findChildViewById(view, 2131362077) as MaterialButton?
        if (button != null) {
            id = 2131362078
            val divider = ViewFinder.findChildViewById(view, 2131362078) as MaterialDivider?
            if (divider != null) {
                id = 2131362079
                val topText = ViewFinder.findChildViewById(view, 2131362079) as AppCompatTextView?
                if (topText != null) {
                    id = 2131362080
                    val topImage = ViewFinder.findChildViewById(view, 2131362080) as AppCompatImageView?
                    if (topImage != null) {
                        id = 2131362081
                        val upperText = ViewFinder.findChildViewById(view, 2131362081) as AppCompatTextView?
                        if (upperText != null) {
                            id = 2131362082
                            // Only checked for presence, like the other unnamed lookups. The
                            // binding keeps ten of the twenty views.
                            if (ViewFinder.findChildViewById(view, 2131362082) as AppCompatTextView? != null) {
                                id = 2131362083
                                if (ViewFinder.findChildViewById(view, 2131362083) as AppCompatTextView? != null) {
                                    id = 2131362084
                                    if (ViewFinder.findChildViewById(view, 2131362084) as AppCompatTextView? != null) {
                                        id = 2131362085
                                        if (ViewFinder.findChildViewById(view, 2131362085) as AppCompatImageView? != null) {
                                            id = 2131362086
                                            val middleText = ViewFinder.findChildViewById(view, 2131362086) as AppCompatTextView?
                                            if (middleText != null) {
                                                id = 2131362087
                                                if (ViewFinder.findChildViewById(view, 2131362087) as AppCompatTextView? != null) {
                                                    id = 2131362088
                                                    val lowerText = ViewFinder.findChildViewById(view, 2131362088) as AppCompatTextView?
                                                    if (lowerText != null) {
                                                        id = 2131362089
                                                        if (ViewFinder.findChildViewById(view, 2131362089) as AppCompatTextView? != null) {
                                                            id = 2131362090
                                                            val bottomText = ViewFinder.findChildViewById(view, 2131362090) as AppCompatTextView?
                                                            if (bottomText != null) {
                                                                id = 2131362091
                                                                val progressBar = ViewFinder.findChildViewById(view, 2131362091) as ProgressBar?
                                                                if (progressBar != null) {
                                                                    id = 2131362092
                                                                    if (ViewFinder.findChildViewById(view, 2131362092) as AppCompatTextView? != null) {
                                                                        id = 2131362093
                                                                        if (ViewFinder.findChildViewById(view, 2131362093) as AppCompatImageView? != null) {
                                                                            id = 2131362094
                                                                            if (ViewFinder.findChildViewById(view, 2131362094) as AppCompatTextView? != null) {
                                                                                id = 2131362095
                                                                                val toolbar = ViewFinder.findChildViewById(view, 2131362095) as MaterialToolbar?
                                                                                if (toolbar != null) {
                                                                                    id = 2131362096
                                                                                    if (ViewFinder.findChildViewById(view, 2131362096) as AppCompatTextView? != null) {
                                                                                        // Built only after all twenty lookups succeed, so
                                                                                        // every binding view below is non-null.
                                                                                        binding = SubscriptionBinding(
                                                                                            view as ConstraintLayout,
                                                                                            button, divider, topText, topImage, upperText,
                                                                                            middleText, lowerText, bottomText, progressBar, toolbar
                                                                                        )
                                                                                        // toolbar is the same view as binding.toolbar, which
                                                                                        // gets the navigation listener.
                                                                                        toolbar.setTitle(2132018236)
                                                                                        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener {
                                                                                            requireActivity().onBackPressed()
                                                                                        }
                                                                                        (binding.progressBar as ProgressBar).visibility = View.VISIBLE
                                                                                        return binding.root as ConstraintLayout
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child view is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When this boolean resource is false, the header image, title, message and divider are
        // hidden. The rest of the layout still shows.
        if (!requireActivity().resources.getBoolean(2131034114)) {
            (binding.headerImage as AppCompatImageView).visibility = View.GONE
            (binding.headerTitle as AppCompatTextView).visibility = View.GONE
            (binding.headerMessage as AppCompatTextView).visibility = View.GONE
            (binding.divider as MaterialDivider).visibility = View.GONE
        }
        val tracker = analytics.tracker
        tracker.track(EntryPointEvent(entryPoint))
        tracker.track(ScreenViewEvent("subscription"))
        // Set before the connection starts, so elapsed time covers loading as well as browsing.
        sessionTimer.startTime = System.currentTimeMillis()
        // A new client is created each time the view is created, and it replaces any earlier one
        // in billingClient. The third argument is always false here.
        billingClient = BillingManager(requireActivity(), g0_2.g(this), false).apply {
            onBillingRegisteredListener = { analytics.trackPurchaseComplete(it, sessionTimer) }
            // Every purchase update is passed on for acknowledgement.
            onPurchasesUpdateListener = { billingClient.acknowledgePurchase(it) }
            // binding is read when the error fires, so the snackbar attaches to the current root
            // view.
            onErrorListener = { billingClient.showErrorSnackBar(binding.root as ConstraintLayout) }
        }
        val skuList = D1_2.m("premium")
        billingClient.connection.startConnection(WebviewBinding(billingClient, skuList))
        (binding.actionText as AppCompatTextView).setOnClickListener {
            // Purchase starts only from the action text, never from the toolbar or header.
            billingClient.launchPurchaseFlow(requireActivity(), catalog)
        }
    }

    override fun onDestroy() {
        // Ends the connection started in onViewCreated.
        billingClient.connection.endConnection()
        val elapsed = sessionTimer.elapsed()
        // The exit reason is always "unknown" here, unlike GiftFragment's "back_button".
        analytics.tracker.track(ScreenExitEvent("unknown", elapsed))
        called = true
    }
}
