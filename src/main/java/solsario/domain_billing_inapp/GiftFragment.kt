/*
 * Shows a list of gift products and lets the user buy one through a billing manager, reporting
 * entry, purchase and exit to analytics. onCreate reads the entry point, and onCreateView checks
 * that every required view is present and wires the list so that choosing a row launches a
 * purchase. onViewCreated attaches the billing callbacks and opens the connection for all gift
 * product ids. The billing manager and analytics are built lazily on first use, and the session
 * stopwatch runs from onViewCreated to onDestroy, where the connection is closed.
 */
package solsario.domain_billing_inapp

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingManager
import bindings.GiftBinding
import bindings.WebviewBinding
import com.google.android.material.appbar.MaterialToolbar
import fragments.BaseFragment
import app.gift.GiftAdapter
import gift.GiftAnalytics
import gift.GiftSku
import support.DividerDecoration
import support.Stopwatch
import views.ViewFinder

/**
 * ギフトを購入するFragment
 */
class GiftFragment(val repositoryProvider: (() -> Any)? = null) : BaseFragment() {

    lateinit var adapter: GiftAdapter
    lateinit var binding: GiftBinding

    /**
     * Stays "unknown" when the fragment has no arguments or the arguments lack "entry_point".
     */
    var entryPoint: String = "unknown"
    /**
     * Built on the first access to billingClient, which needs the fragment attached to an
     * activity. The last argument is true only when a repositoryProvider was given.
     */
    val lazyBillingClient = lazy { BillingManager(requireActivity(), g0_2.g(this), repositoryProvider != null) }
    val sessionTimer = Stopwatch(3)
    val lazyAnalytics = lazy { GiftAnalytics() }

    val analytics get() = lazyAnalytics.value
    val billingClient get() = lazyBillingClient.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpOnCreate()
        arguments?.let { entryPoint = it.getString("entry_point", "unknown") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {
        val view = inflater.inflate(2131558457, group, false)
        // id is moved to each view before that view is looked up, so the exception at the end
        // names the first view the layout lacks. The second and third lookups only check that the
        // view exists and keep nothing.
        var id = 2131362061
        val headerText = ViewFinder.findChildViewById(view, 2131362061) as AppCompatTextView?
        if (headerText != null) {
            id = 2131362062
            if (ViewFinder.findChildViewById(view, 2131362062) as AppCompatImageView? != null) {
                id = 2131362063
                if (ViewFinder.findChildViewById(view, 2131362063) as AppCompatTextView? != null) {
                    id = 2131362064
                    val progressBar = ViewFinder.findChildViewById(view, 2131362064) as ProgressBar?
                    if (progressBar != null) {
                        id = 2131362065
                        val recycler = ViewFinder.findChildViewById(view, 2131362065) as RecyclerView?
                        if (recycler != null) {
                            id = 2131362066
                            val toolbar = ViewFinder.findChildViewById(view, 2131362066) as MaterialToolbar?
                            if (toolbar != null) {
                                // The root view must be a ConstraintLayout; otherwise this cast
                                // throws.
                                binding = GiftBinding(view as ConstraintLayout, headerText, progressBar, recycler, toolbar)

                                recycler.layoutManager = LinearLayoutManager(1)
                                recycler.addItemDecoration(DividerDecoration(recycler.context, 1))
                                val listAdapter = GiftAdapter(recycler.context)
                                adapter = listAdapter
                                // Choosing a row starts the purchase flow for its SKU on the
                                // activity. This also creates the billing manager if nothing has
                                // used it yet.
                                listAdapter.selectListener = { sku -> billingClient.launchPurchaseFlow(requireActivity(), sku) }
                                recycler.adapter = listAdapter

                                (binding.toolbar as MaterialToolbar).run {
                                    setTitle(2132018196)
                                    setNavigationOnClickListener { requireActivity().onBackPressed() }
                                }
                                // ローディング表示開始
                                (binding.progressBar as ProgressBar).visibility = View.VISIBLE
                                return binding.root as ConstraintLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and reports the resource name of the id that
        // failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tracker = analytics.tracker
        tracker.track(EntryPointEvent(entryPoint))
        tracker.track(ScreenViewEvent("gift"))

        sessionTimer.startTime = System.currentTimeMillis()
        billingClient.apply {
            // These listeners are set before startConnection below, so callbacks from the
            // connection find them. A registered purchase is reported with the session stopwatch,
            // each purchase update is acknowledged, and errors show a snackbar on this fragment's
            // view.
            onBillingRegisteredListener = { analytics.trackPurchaseComplete(it, sessionTimer) }
            onPurchasesUpdateListener = { billingClient.acknowledgePurchase(it) }
            onErrorListener = { billingClient.showErrorSnackBar(view) }
        }
        // The connection is asked for the product id of every entry in GiftSku.all.
        val skuList = GiftSku.all.map { it.productId }
        billingClient.connection.startConnection(WebviewBinding(billingClient, skuList))
    }

    override fun onDestroy() {
        billingClient.connection.endConnection()
        // Elapsed time is measured from the start time set in onViewCreated, and the exit reason
        // sent is always "back_button".
        val elapsed = sessionTimer.elapsed()
        analytics.tracker.track(ScreenExitEvent("back_button", elapsed))
        called = true
    }
}
