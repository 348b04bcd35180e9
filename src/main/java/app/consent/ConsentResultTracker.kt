/*
 * Extends the notification permission dialog so accept, deny and dismiss outcomes are each also
 * sent as an analytics event, labelled "accept", "denied" or "dismissed", together with the
 * inherited display count and variant.
 */
package app.consent

import analytics.events.PermissionDialogActionEvent
import notifications.NotificationPermissionDialog

import analytics.events.TrackerHolder

/** Tracks consent method RESULT (accept/deny/dismiss) with consent_method context. */
class ConsentResultTracker : NotificationPermissionDialog() {
    override val iconRes: Int? get() = R.drawable.exo

    override var messageRes: Int? = R.string.att_warning

    override fun recordAccepted() {
        super.recordAccepted()
        trackEvent("accept")
    }

    override fun recordDeniedTemporarily() {
        super.recordDeniedTemporarily()
        trackEvent("denied")
    }

    override fun onDismissedWithoutChoice() {
        trackEvent("dismissed")
    }

    fun trackEvent(event: String) {
        try {
            val actionEvent = PermissionDialogActionEvent(displayCount, variant, event)
            val tracker = TrackerHolder.tracker
                ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
            tracker.trackEvent(actionEvent)
        } catch (e: Exception) {
            // Analytics errors are ignored.
        }
    }
}
