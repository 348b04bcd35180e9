/*
 * Shows the premium subscription offer and runs its purchase through a billing manager, reporting
 * screen view, purchase and close to analytics. onCreate reads the entry point, and onCreateView
 * checks that the layout holds every required view and keeps ten of them in a binding.
 * onViewCreated can hide the header and starts the session stopwatch. It then builds a fresh
 * billing manager whose sinks handle product results, purchases and failures, and opens its
 * connection for the single "premium" product. onDestroy closes that connection and reports how
 * long the screen was open.
 */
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
import androidx.fragment.app.Fragment
import subscriptionviews.SubscriptionBinding
import solsario.cat_sound_android.R
import support.Stopwatch
import androidx.viewbinding.ViewBindings

/**
 * Takes all its input from the fragment arguments, which may carry an "entry_point" string.
 */
class SubscriptionFragment() : Fragment() {

    /**
     * Replaced with a new manager each time onViewCreated runs. Because it is lateinit, the
     * teardown paths check isInitialized before touching it.
     */
    lateinit var billingClient: BillingManager
    lateinit var binding: SubscriptionBinding
    var entryPoint: String = "unknown"
    /**
     * Its startTime is set in onViewCreated, and onDestroy reads the time passed through
     * elapsed().
     */
    val sessionTimer = Stopwatch(3)
    /**
     * The tracker is read once, on its first use in onViewCreated. The !! throws
     * NullPointerException if TrackerHolder holds none by then.
     */
    val lazyAnalytics = lazy { TrackerHolder.tracker!! }

    val analytics get() = lazyAnalytics.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // entryPoint stays "unknown" when there are no arguments or they hold no "entry_point"
        // string.
        arguments?.let { entryPoint = it.getString("entry_point", "unknown") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to group, since the fragment manager attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.fragment_subscription, group, false)
        // id always holds the view being looked up, so the exception below names the first missing
        // one. Lookups run in id order, from R.id.subscription_button to R.id.subscription_footer.
        var id = R.id.subscription_button
        // Twenty views are looked up in turn, and ten of them are only checked for presence and
        // not kept. Removing any of those ten from the layout still makes this method throw.
        val button = ViewBindings.findChildViewById(view, R.id.subscription_button) as MaterialButton?
        if (button != null) {
            id = R.id.subscription_divider
            val divider = ViewBindings.findChildViewById(view, R.id.subscription_divider) as MaterialDivider?
            if (divider != null) {
                id = R.id.subscription_header_title
                val topText = ViewBindings.findChildViewById(view, R.id.subscription_header_title) as AppCompatTextView?
                if (topText != null) {
                    id = R.id.subscription_header_image
                    val topImage = ViewBindings.findChildViewById(view, R.id.subscription_header_image) as AppCompatImageView?
                    if (topImage != null) {
                        id = R.id.subscription_header_message
                        val upperText = ViewBindings.findChildViewById(view, R.id.subscription_header_message) as AppCompatTextView?
                        if (upperText != null) {
                            id = R.id.subscription_feature_no_ads
                            if (ViewBindings.findChildViewById(view, R.id.subscription_feature_no_ads) as AppCompatTextView? != null) {
                                id = R.id.subscription_feature_downloads
                                if (ViewBindings.findChildViewById(view, R.id.subscription_feature_downloads) as AppCompatTextView? != null) {
                                    id = R.id.subscription_feature_support
                                    if (ViewBindings.findChildViewById(view, R.id.subscription_feature_support) as AppCompatTextView? != null) {
                                        id = R.id.subscription_plan_image
                                        if (ViewBindings.findChildViewById(view, R.id.subscription_plan_image) as AppCompatImageView? != null) {
                                            id = R.id.subscription_price
                                            val middleText = ViewBindings.findChildViewById(view, R.id.subscription_price) as AppCompatTextView?
                                            if (middleText != null) {
                                                id = R.id.subscription_price_per
                                                if (ViewBindings.findChildViewById(view, R.id.subscription_price_per) as AppCompatTextView? != null) {
                                                    id = R.id.subscription_period
                                                    val lowerText = ViewBindings.findChildViewById(view, R.id.subscription_period) as AppCompatTextView?
                                                    if (lowerText != null) {
                                                        id = R.id.subscription_renewal
                                                        if (ViewBindings.findChildViewById(view, R.id.subscription_renewal) as AppCompatTextView? != null) {
                                                            id = R.id.subscription_action_text
                                                            val bottomText = ViewBindings.findChildViewById(view, R.id.subscription_action_text) as AppCompatTextView?
                                                            if (bottomText != null) {
                                                                id = R.id.subscription_progress_bar
                                                                val progressBar = ViewBindings.findChildViewById(view, R.id.subscription_progress_bar) as ProgressBar?
                                                                if (progressBar != null) {
                                                                    id = R.id.subscription_terms_title
                                                                    if (ViewBindings.findChildViewById(view, R.id.subscription_terms_title) as AppCompatTextView? != null) {
                                                                        id = R.id.subscription_terms_image
                                                                        if (ViewBindings.findChildViewById(view, R.id.subscription_terms_image) as AppCompatImageView? != null) {
                                                                            id = R.id.subscription_terms
                                                                            if (ViewBindings.findChildViewById(view, R.id.subscription_terms) as AppCompatTextView? != null) {
                                                                                id = R.id.subscription_toolbar
                                                                                val toolbar = ViewBindings.findChildViewById(view, R.id.subscription_toolbar) as MaterialToolbar?
                                                                                if (toolbar != null) {
                                                                                    id = R.id.subscription_footer
                                                                                    if (ViewBindings.findChildViewById(view, R.id.subscription_footer) as AppCompatTextView? != null) {
                                                                                        // The cast requires the layout's root to be a
                                                                                        // ConstraintLayout, and only the ten views held in
                                                                                        // locals go into the binding.
                                                                                        binding = SubscriptionBinding(
                                                                                            view as ConstraintLayout,
                                                                                            button, divider, topText, topImage, upperText,
                                                                                            middleText, lowerText, bottomText, progressBar, toolbar
                                                                                        )
                                                                                        toolbar.setTitle(R.string.subscription_title)
                                                                                        // The toolbar's navigation icon acts like the system
                                                                                        // back button.
                                                                                        binding.toolbar.setNavigationOnClickListener {
                                                                                            requireActivity().onBackPressed()
                                                                                        }
                                                                                        // The progress bar shows while billing is under way,
                                                                                        // and the purchase success or failure sink hides it
                                                                                        // again.
                                                                                        binding.progressBar.visibility = View.VISIBLE
                                                                                        return binding.root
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
        // The message uses the resource name of the id whose lookup failed. For example, it names
        // R.id.subscription_divider when the button exists but the divider does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the boolean resource turns the header off, the header image, title, message and the
        // divider are set to GONE rather than INVISIBLE, so they take no space in the layout.
        if (!requireActivity().resources.getBoolean(R.bool.subscription_header_shown)) {
            binding.headerImage.visibility = View.GONE
            binding.headerTitle.visibility = View.GONE
            binding.headerMessage.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        val tracker = analytics
        // Both view events are sent before the stopwatch starts, so the time reported in onDestroy
        // counts from this point.
        tracker.trackEvent(PremiumScreenView(entryPoint))
        tracker.trackEvent(ScreenView("subscription"))
        sessionTimer.startTime = System.currentTimeMillis()
        // onViewCreated can run again for the same fragment when its view is recreated. The old
        // manager's connection is closed before the manager is replaced, so only one connection
        // stays open.
        if (this::billingClient.isInitialized) billingClient.billingClient.endConnection()
        // The manager receives the fragment's lifecycleScope, so coroutines it launches there are
        // cancelled when the fragment is destroyed.
        billingClient = BillingManager(requireActivity(), lifecycleScope, false).apply {
            // The plan's price and period show, and the subscribe button starts its purchase.
            productListResults = SubscriptionProducts(this@SubscriptionFragment)
            // Every purchase update is passed on for acknowledgement.
            // Once it is acknowledged, the owned subscriptions are read again, which writes the
            // premium flag (PurchaseListener kind 2).
            consumeResults = ArrayListSink { purchases ->
                binding.progressBar.visibility = View.GONE
                // Only the first purchase's order id is reported, and an empty list gives the
                // event a null id.
                analytics.trackEvent(PurchaseSuccessful((purchases.firstOrNull() as Purchase?)?.orderId))
                connectWithRetries()
            }
            // On a failed purchase the spinner stops, and a short snackbar on the root view shows
            // the failure text.
            purchaseResults = StateSink {
                binding.progressBar.visibility = View.GONE
                Snackbar.make(binding.root, R.string.subscription_failed, Snackbar.LENGTH_SHORT).show()
            }
        }
        // The list holds one product id, and startConnection receives it together with the manager
        // inside a ProductsConnection.
        val skuList = listOf("premium")
        billingClient.billingClient.startConnection(ProductsConnection(billingClient, skuList))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers a fragment destroyed before onViewCreated ever ran, when
        // no manager exists to disconnect.
        if (this::billingClient.isInitialized) billingClient.billingClient.endConnection()
        val elapsed = sessionTimer.elapsed()
        // The close reason sent is always "unknown", and the time is measured from when
        // onViewCreated started the stopwatch.
        analytics.trackEvent(PremiumScreenClosed("unknown", elapsed))
    }
}
