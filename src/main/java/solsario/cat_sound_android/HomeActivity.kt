/*
 * Main activity hosting the app's screens. onCreate inflates and binds the layout by hand, applies
 * the stored analytics and crash-reporting consent, starts ads and a billing connection, and sets
 * up edge-to-edge margins. It also logs a notification-opened event when launched from an "app"
 * scheme link. onResume starts the session timer, fetches remote config and logs the notification
 * permission state, and onPause logs the session length, so the two work as a pair. onDestroy ends
 * the billing connection opened in onCreate.
 */
package solsario.cat_sound_android

import adloader.AdManager
import analytics.events.AnalyticsDependencies
import analytics.AnalyticsProvider
import analytics.events.CrashReporter
import analytics.events.NativePermissionResultEvent
import analytics.events.NotificationOpenedEvent
import analytics.RemoteConfigProvider
import analytics.events.SessionDuration
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.billing.VoidSink
import catalog.AdType
import analytics.events.TrackerHolder
import com.google.android.gms.internal.measurement.SetCollectionEnabledTask
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings
import common.ActivityMainBinding
import app.home.StateViewModel
import insets.MarginInsetsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.NotificationPermissionChecker
import session.SessionTimer

class HomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private val recommendationViewModel: StateViewModel
        by viewModels()
    private val sessionTimer = SessionTimer()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Reading decorView makes the window install its decor view before super.onCreate runs.
        window.decorView

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The ad container is required; if the layout lacks it, a NullPointerException naming the
        // missing ID stops creation before a binding is built.
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_view_container) as FrameLayout?
        if (container == null) {
            val resourceName = view.resources.getResourceName(R.id.ad_view_container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as ConstraintLayout
        binding = ActivityMainBinding(root, container)
        setContentView(root)

        // Apply the stored consent choices; both default to on where no consent is required
        val analyticsDependencies = analyticsLoader.value
        val consentManager = analyticsDependencies.storage
        val isConsentRequired = consentManager.isConsentRequired()
        val preferences = consentManager.preferences
        // Example: when consent is not required and no choice is stored, the default is true and
        // collection is turned on; when consent is required, the default is false and nothing is
        // enabled here.
        if (preferences.sharedPreferences.getBoolean("preference_key_data_collection", !isConsentRequired)) {
            val analyticsClient = AnalyticsProvider.getInstance().client
            analyticsClient.b(SetCollectionEnabledTask(analyticsClient, true, 1))
        }
        if (preferences.sharedPreferences.getBoolean("preference_key_crash_reporting", !consentManager.isConsentRequired())) {
            CrashReporter.setCollectionEnabled(true)
        }

        // Creates the view model up front
        recommendationViewModel

        AdManager.initialize(this) { dataCollectionChecked = true }

        billingManager.value.productDetailsResults = VoidSink { }
        // Connects and reads the owned subscription, which sets the premium (ad-free) state.
        billingManager.value.connectWithRetries()

        // Draw edge-to-edge up to Android 14
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        // The margins are read before the listener is attached, so the listener gets the layout's
        // own top and bottom margins, or 0 when the layout params carry no margins.
        val originalMargins = with(binding.rootView) {
            val topMargin = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val bottomMargin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            Pair(topMargin, bottomMargin)
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.rootView,
            MarginInsetsListener(binding.rootView, originalMargins.first, originalMargins.second)
        )

        // analytic: notification opened with content id
        if (intent?.action == Intent.ACTION_VIEW &&
            intent.data?.scheme == "app"
        ) {
            // The id is null when the link has no id parameter or the parameter is not an integer,
            // such as "?id=abc"; the event is still sent, with a null id.
            val id = intent.data
                ?.getQueryParameter("id")
                ?.toIntOrNull()
            // If TrackerHolder has no tracker, the thrown exception is caught here, so a missing
            // tracker only skips the event.
            try {
                val event = NotificationOpenedEvent(channelTag, id)
                val analyticsService = TrackerHolder.tracker
                    ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
                analyticsService.trackEvent(event)
            } catch (e: Exception) {
                // in case service is not initialized
            }
        }
    }

    override fun onDestroy() {
        // billingManager.value was already created in onCreate, so this ends the connection that
        // connectWithRetries started.
        billingManager.value.billingClient.endConnection()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On API 31 and later, a SecurityException thrown during normal dispatch is reported and
        // the touch counts as not handled; older versions dispatch without the guard.
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                super.dispatchTouchEvent(ev)
            } catch (ex: SecurityException) {
                // Record and swallow the SecurityException thrown on Android 12 and later
                CrashReporter.recordException(ex)
                false
            }
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onPause() {
        val duration = sessionTimer.elapsedMillis()
        // Only a positive duration is tracked, so a pause with no elapsed time sends nothing.
        if (duration > 0) {
            sessionTimer.analyticsService.trackEvent(SessionDuration(duration))
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // startTime is set on every resume, before the matching onPause reads elapsedMillis.
        sessionTimer.startTime = System.currentTimeMillis()
        lifecycleScope.launch(Dispatchers.IO) {
            // Remote config is fetched off the main thread on each resume, through a new provider
            // instance.
            RemoteConfigProvider().fetch()
        }
        val permissionState = if (NotificationPermissionChecker(this).isGranted()) "granted" else "denied"
        // Unlike the check in onCreate, a missing tracker here throws and is not caught.
        val analyticsService = TrackerHolder.tracker
            ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
        analyticsService.trackEvent(
            NativePermissionResultEvent(
                permissionState,
                "activity_resume",
                null,
                null
            )
        )
    }

    /**
     * This is the same tag as the worker's analytics tag and HomeFragment's channelTag, and it is
     * sent as the channel of the notification-opened event.
     */
    private val channelTag = "daily_cat_sound"

    // region init block
    private val billingManager = lazy { BillingManager(this, lifecycleScope, false) }
    private val analyticsLoader = lazy { AnalyticsDependencies(this) }

    private var dataCollectionChecked: Boolean = false
    private val bannerAdType = AdType.HOME_BOTTOM_BANNER
    // endregion
}
