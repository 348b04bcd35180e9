// Stand-in for the Google Mobile Ads SDK's native ad and its view. Not served by any registry: a
// loaded native ad is a plain placeholder (no network); its members are the real SDK's getters
// that the app's template (solsario.nativeadtemplates.NativeAdViewSmall) calls. The view
// registers nothing for click or impression tracking.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd private constructor(
    private val headline: String,
    private val body: String,
    private val callToAction: String,
    private val icon: Image?,
) {
    /** The headline. */
    fun getHeadline() = headline

    /** The body text. */
    fun getBody() = body

    /** The call to action. */
    fun getCallToAction() = callToAction

    /** The icon, or null. */
    fun getIcon() = icon

    /** An image asset and its drawable. */
    class Image(@JvmField val drawable: Drawable)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    companion object {
        internal fun placeholder() =
            NativeAd("Placeholder ad", "Served by the ads stand-in, without a network.", "Open", Image(ColorDrawable(Color.GRAY)))
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setHeadlineView(view: View) {}
    fun setBodyView(view: View) {}
    fun setIconView(view: View) {}
    fun setCallToActionView(view: View) {}
    fun setNativeAd(ad: NativeAd) {}
}
