// Stand-in for the Google Mobile Ads SDK's native ad type. Not served by any registry: no
// native ad is ever loaded.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
