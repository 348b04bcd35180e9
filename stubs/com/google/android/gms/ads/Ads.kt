// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads) that adloader.AdManager
// calls. Not served by any registry: a load fills at once with a plain placeholder ad (no
// network), unless a test's own call makes loads fail (MobileAdsStandIn.fills). No ad pays.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** Whether loads fill; only a test's own call sets it false, and then every load fails with no fill. */
object MobileAdsStandIn {
    @JvmField
    var fills = true
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

/**
 * The SDK's AdListener also has onAdLoaded, onAdClicked and other callbacks.
 */
open class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

class AdLoader private constructor(
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    fun loadAds(request: AdRequest, count: Int) {
        if (!MobileAdsStandIn.fills) {
            listener?.onAdFailedToLoad(LoadAdError(3, "No fill."))
            return
        }
        // Calls the listener count times before loadAds returns; the SDK loads over the network
        // and reports later.
        repeat(count) { onLoaded?.onNativeAdLoaded(NativeAd.placeholder()) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(onLoaded, listener)
    }
}
