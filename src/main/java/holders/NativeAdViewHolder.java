package holders;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import nativead.NativeAdCardBinding;

/** A native ad card; the ads stand-in loads no ads, so nothing is drawn into it. */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdViewHolder(NativeAdCardBinding binding) {
        super(binding.getRoot());
    }

    public void bind(NativeAd nativeAd) {
    }
}
