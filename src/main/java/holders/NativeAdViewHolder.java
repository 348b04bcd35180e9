/*
 * Wraps a native ad card for a RecyclerView and hands each loaded ad to the card's small template
 * view.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import nativead.NativeAdCardBinding;

import solsario.nativeadtemplates.NativeAdViewSmall;

/** A native ad card: the loaded ad is drawn by the small native ad template, the card's root. */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdViewHolder(NativeAdCardBinding binding) {
        super(binding.getRoot());
    }

    /**
     * The card's root view must itself be a NativeAdViewSmall, or this cast throws.
     */
    public void bind(NativeAd nativeAd) {
        ((NativeAdViewSmall) itemView).setNativeAd(nativeAd);
    }
}
