/*
 * Moves an interstitial load result into AdManager's shared cache and reports it to the caller: on
 * success the ad is stored and the callback gets TRUE; on failure null is stored and it gets
 * FALSE.
 */
package adloader;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdUnit adUnit;
    public final Function1<Boolean, Unit> callback;

    public AdLoadCallback(AdUnit adUnit, Function1<Boolean, Unit> callback) {
        this.adUnit = adUnit;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Null is stored rather than the key being removed, but load's cache check compares
        // against null, so this unit still counts as not loaded.
        AdManager.loadedAds.put(this.adUnit, null);
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager.loadedAds.put(this.adUnit, ad);
        this.callback.invoke(Boolean.TRUE);
    }
}
