/*
 * A small native ad template that inflates its layout into itself. In setNativeAd it copies the
 * ad's headline, body, icon and call to action into its views.
 */
package solsario.nativeadtemplates

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton

internal class NativeAdViewSmall(
  context: Context,
  attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
  val nativeAdView: NativeAdView
  val headlineView: TextView
  val bodyView: TextView
  val iconView: ImageView
  val callToActionView: MaterialButton

  init {
    View.inflate(context, R.layout.native_ad_view_small, this)

    headlineView = findViewById(R.id.primary)
    bodyView = findViewById(R.id.body)
    iconView = findViewById(R.id.icon)
    callToActionView = findViewById(R.id.cta)
    nativeAdView = findViewById(R.id.native_ad_view)
  }

  fun setNativeAd(nativeAd: NativeAd) {
    val headline = nativeAd.getHeadline()
    headlineView.text = headline
    // Registering each asset view with the NativeAdView lets the ads SDK attribute clicks on that
    // view to the ad.
    nativeAdView.setHeadlineView(headlineView)

    val body = nativeAd.getBody()
    bodyView.text = body
    nativeAdView.setBodyView(bodyView)

    val icon = nativeAd.getIcon()
    // Without an icon, the view is hidden and is not registered as an asset view.
    if (icon == null) {
      iconView.visibility = GONE
    } else {
      iconView.visibility = VISIBLE
      iconView.setImageDrawable(icon.drawable)
      nativeAdView.setIconView(iconView)
    }

    val cta = nativeAd.getCallToAction()
    callToActionView.text = cta
    nativeAdView.setCallToActionView(callToActionView)

    // setNativeAd comes last, after every asset view is registered, so the ad is bound with its
    // full set of views.
    nativeAdView.setNativeAd(nativeAd)
  }
}
