package solsario.domain_billing_subs

import analytics.events.PremiumScreenClosed
import analytics.events.PremiumScreenView
import analytics.events.PurchaseSuccessful
import analytics.events.ScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.billing.ArrayListSink
import app.billing.BillingManager
import app.billing.ProductsConnection
import app.billing.StateSink
import com.android.billingclient.api.Purchase
import analytics.events.TrackerHolder
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment as BaseFragment
import subscriptionviews.SubscriptionBinding
import solsario.cat_sound_android.R
import support.Stopwatch
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Subscription purchase screen. Unlike GiftFragment, the billing client is built in onViewCreated
 * instead of lazily.
 */
class SubscriptionFragment() : BaseFragment() {

    /**
     * Assigned only in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingManager
    lateinit var binding: SubscriptionBinding
    var entryPoint: String = "unknown"
    val sessionTimer = Stopwatch(3)
    val lazyAnalytics = lazy { TrackerHolder.tracker!! }

    val analytics get() = lazyAnalytics.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "unknown" is kept when there are no arguments or no entry_point key.
        arguments?.let { entryPoint = it.getString("entry_point", "unknown") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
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
        val tracker = analytics
        tracker.trackEvent(PremiumScreenView(entryPoint))
        tracker.trackEvent(ScreenView("subscription"))
        // Set before the connection starts, so elapsed time covers loading as well as browsing.
        sessionTimer.startTime = System.currentTimeMillis()
        // A new client is created each time the view is created, and it replaces any earlier one
        // in billingClient. The third argument is always false here.
        if (this::billingClient.isInitialized) billingClient.billingClient.endConnection()
        billingClient = BillingManager(requireActivity(), lifecycleScope, false).apply {
            // The plan's price and period show, and the subscribe button starts its purchase.
            productListResults = SubscriptionProducts(this@SubscriptionFragment)
            // Every purchase update is passed on for acknowledgement.
            // Once it is acknowledged, the owned subscriptions are read again, which writes the
            // premium flag (PurchaseListener kind 2).
            consumeResults = ArrayListSink { purchases ->
                (binding.progressBar as ProgressBar).visibility = View.GONE
                analytics.trackEvent(PurchaseSuccessful((purchases.firstOrNull() as Purchase?)?.orderId))
                connectWithRetries()
            }
            // binding is read when the error fires, so the snackbar attaches to the current root
            // view.
            purchaseResults = StateSink {
                (binding.progressBar as ProgressBar).visibility = View.GONE
                Snackbar.make(binding.root as ConstraintLayout, R.string.subscription_failed, Snackbar.LENGTH_SHORT).show()
            }
        }
        val skuList = listOf("premium")
        billingClient.billingClient.startConnection(ProductsConnection(billingClient, skuList))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the connection started in onViewCreated.
        if (this::billingClient.isInitialized) billingClient.billingClient.endConnection()
        val elapsed = sessionTimer.elapsed()
        // The exit reason is always "unknown" here, unlike GiftFragment's "back_button".
        analytics.trackEvent(PremiumScreenClosed("unknown", elapsed))
    }
}
