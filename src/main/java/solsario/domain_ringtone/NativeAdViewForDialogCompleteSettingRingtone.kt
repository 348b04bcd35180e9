/*
 * Shows a native ad inside the ringtone-set dialog by inflating a fixed layout and binding the
 * ad's assets into it. The child views are looked up in onFinishInflate and must be in place
 * before setNativeAd runs. setNativeAd copies the ad's values into those views, registers each
 * view with the NativeAdView and finally hands over the ad itself.
 */
package solsario.domain_ringtone

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdViewForDialogCompleteSettingRingtone @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
)  : FrameLayout(context, attrs){

    lateinit var mediaView: MediaView
    lateinit var iconView: ImageView
    lateinit var headlineView: TextView
    lateinit var callToActionView: TextView
    lateinit var nativeAdView: NativeAdView

    init {
        // Inflates the children directly into this FrameLayout, so the ids looked up below are its
        // descendants.
        inflate(context, R.layout.native_ad_view_for_dialog_complete_setting_ringtone, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These lateinit fields are assigned only here, so setNativeAd fails on an instance that
        // never went through XML inflation.
        mediaView = findViewById(R.id.native_ad_media_view)
        iconView = findViewById(R.id.native_ad_icon_image_view)
        headlineView = findViewById(R.id.native_ad_headline_text_view)
        callToActionView = findViewById(R.id.native_ad_call_to_action_button)
        nativeAdView = findViewById(R.id.native_ad_in_dialog_for_complete_setting_ringtons_native_ad_content_view)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        val headline = nativeAd.d()
        nativeAdView.headlineView = headlineView
        headlineView.text = headline

        val callToAction = nativeAd.c()
        nativeAdView.callToActionView = callToActionView
        callToActionView.text = callToAction

        val icon = nativeAd.e()
        nativeAdView.iconView = iconView
        // A missing icon hides the image view with GONE, so the layout closes the gap.
        if (icon != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(icon.b)
        } else {
            iconView.visibility = View.GONE
        }

        // The media view gets no content here. The NativeAdView's setNativeAd, called last after
        // every asset view is registered, supplies the ad.
        nativeAdView.mediaView = mediaView

        //Registering for ad events
        nativeAdView.setNativeAd(nativeAd)
    }
}
