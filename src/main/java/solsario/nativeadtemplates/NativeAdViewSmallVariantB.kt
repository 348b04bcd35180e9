/*
 * A second small native ad template with image, headline, icon, advertiser and call-to-action
 * views. setNativeAd fills each view from the ad and registers it with the NativeAdView before
 * binding the ad.
 */
package solsario.nativeadtemplates

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

internal class NativeAdViewSmallVariantB(
  context: Context,
  attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
  val nativeAdView: NativeAdView
  val headlineView: TextView
  val imageView: AppCompatImageView
  val advertiserView: AppCompatTextView
  val iconView: ImageView
  val callToActionView: Button

  init {
    View.inflate(context, R.layout.native_ad_view_small_variant_b, this)

    imageView = findViewById(R.id.image)
    headlineView = findViewById(R.id.primary_variant_b)
    iconView = findViewById(R.id.icon_variant_b)
    callToActionView = findViewById(R.id.cta_variant_b)
    nativeAdView = findViewById(R.id.native_ad_view_variant_b)
    advertiserView = findViewById(R.id.tertiary)
  }

  fun setNativeAd(nativeAd: NativeAd) {
    // An ad with no image, such as a video-only ad, leaves the image view empty.
    val image = nativeAd.f().firstOrNull()?.b
    imageView.setImageDrawable(image)
    // The image view is registered even when it is empty, unlike the icon and advertiser views
    // below.
    nativeAdView.setImageView(imageView)

    // Whatever d() returns becomes the headline text.
    val headline = nativeAd.d()
    headlineView.text = headline
    nativeAdView.setHeadlineView(headlineView)

    val icon = nativeAd.e()
    // A null result from e() hides the icon view and leaves it unregistered.
    if (icon == null) {
      iconView.visibility = GONE
    } else {
      iconView.visibility = VISIBLE
      iconView.setImageDrawable(icon.b)
      nativeAdView.setIconView(iconView)
    }

    val advertiser = nativeAd.a()
    // The same pattern applies to a(): null hides the advertiser view, otherwise its text is set
    // and the view is registered.
    if (advertiser == null) {
      advertiserView.visibility = GONE
    } else {
      advertiserView.visibility = VISIBLE
      advertiserView.text = advertiser
      nativeAdView.setAdvertiserView(advertiserView)
    }

    val cta = nativeAd.c()
    callToActionView.text = cta
    nativeAdView.setCallToActionView(callToActionView)

    // Binding last, after all asset views are registered, lets the ad use the complete set of
    // views.
    nativeAdView.setNativeAd(nativeAd)
  }
}
