/*
 * Fills an inflated native-ad layout with the assets of a NativeAd. The constructor inflates the
 * layout into this FrameLayout, onFinishInflate stores each child view in a public field, and
 * setNativeAd writes ad values into those views and registers them with the NativeAdView.
 * setNativeAd needs onFinishInflate to have run first, since it uses every field that method sets.
 */
package solsario.nativeadtemplates;

import runtime.NullChecks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zj;

public final class NativeAdViewHeadlineBelowImage extends FrameLayout {

    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public TextView headlineView;
    public TextView bodyView;
    public ImageView iconView;
    public TextView advertiserView;
    public TextView storeView;
    public Button callToActionView;

    public NativeAdViewHeadlineBelowImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(attrs, "attrs");
        // Inflating with this as root makes the layout's views children of this view, which is
        // what lets the findViewById lookups in onFinishInflate find them.
        View.inflate(getContext(), R.layout.nativeadtemplate_view_headline_below_image, this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mediaView = findViewById(R.id.nativeadtemplate_media);
        headlineView = findViewById(R.id.nativeadtemplate_headline);
        bodyView = findViewById(R.id.nativeadtemplate_body);
        iconView = findViewById(R.id.nativeadtemplate_icon);
        advertiserView = findViewById(R.id.nativeadtemplate_advertiser);
        storeView = findViewById(R.id.nativeadtemplate_store);
        callToActionView = findViewById(R.id.nativeadtemplate_cta);
        // Each id must exist in the layout, because findViewById returns null when nothing matches
        // and setNativeAd uses every field.
        nativeAdView = findViewById(R.id.nativeadtemplate_native_ad_view);
    }

    public final void setNativeAd(NativeAd nativeAd) {
        NullChecks.checkParameterNotNull(nativeAd, "nativeAd");
        // Register the view used for each individual asset.
        String headline = nativeAd.d();
        nativeAdView.setHeadlineView(headlineView);
        headlineView.setText(headline);

        String body = nativeAd.b();
        nativeAdView.setBodyView(bodyView);
        bodyView.setText(body);

        zj iconImage = nativeAd.e();
        // Optional assets follow one pattern: a null value hides the view with GONE and leaves it
        // unregistered, while a present value is shown and registered with the NativeAdView.
        if (iconImage == null) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageDrawable((Drawable) iconImage.r);
            iconView.setVisibility(VISIBLE);
            nativeAdView.setIconView(iconView);
        }

        String advertiser = nativeAd.a();
        if (advertiser == null) {
            advertiserView.setVisibility(GONE);
        } else {
            advertiserView.setText(advertiser);
            advertiserView.setVisibility(VISIBLE);
            nativeAdView.setAdvertiserView(advertiserView);
        }

        String store = nativeAd.h();
        if (store == null) {
            storeView.setVisibility(GONE);
        } else {
            Double rating = nativeAd.g();
            if (rating != null) {
                // The rating is appended only when a store value exists; for example, a store of
                // "Store" with rating 4.5 becomes "Store: 4.5★".
                store += ": " + rating + "\u2605";
            }
            storeView.setText(store);
            storeView.setVisibility(VISIBLE);
            nativeAdView.setStoreView(storeView);
        }

        String callToAction = nativeAd.c();
        // Unlike the optional assets, the headline, body and call to action are always registered
        // and set, with no null check on their values.
        nativeAdView.setCallToActionView(callToActionView);
        callToActionView.setText(callToAction);

        // Attach native media view.
        nativeAdView.setMediaView(mediaView);
        // Call the NativeAdView's setNativeAd method to register the
        // NativeAdObject.
        nativeAdView.setNativeAd(nativeAd);
    }
}
