// Stand-in for the Google Mobile Ads SDK's interstitial ads. Not served by any registry: a load
// fills at once with a placeholder ad (no network) unless MobileAdsStandIn.fills is off. Showing
// it opens a plain full-screen placeholder and reports shown; tapping it or going back closes it
// and reports dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAdsStandIn

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        // A Dialog over the caller's activity stands for the ad; the SDK opens its own activity
        // instead.
        val screen = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        screen.setContentView(TextView(activity).apply {
            id = android.R.id.text1
            text = "Ad (placeholder)\n\nTap to close"
            gravity = Gravity.CENTER
            setOnClickListener { screen.dismiss() }
        })
        screen.setOnDismissListener { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
        screen.show()
        fullScreenContentCallback?.onAdShowedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            if (MobileAdsStandIn.fills) {
                // Calls back before load returns; the SDK loads asynchronously.
                callback.onAdLoaded(InterstitialAd())
            } else {
                callback.onAdFailedToLoad(LoadAdError(3, "No fill."))
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
