/*
 * Plain immutable holders: one carries a sound id, and two carry a plan's nullable name, price and
 * currency strings.
 */
package analytics.events

// Events that AnalyticsTracker maps; no screen in this version sends them.
class OtherSoundPlayed(val soundId: Int) : AnalyticsEvent

class PlanSelected(val planName: String?, val price: String?, val currency: String?) : AnalyticsEvent

class PaymentAttempt(val planName: String?, val price: String?, val currency: String?) : AnalyticsEvent
