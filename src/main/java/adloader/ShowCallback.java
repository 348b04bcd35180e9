/*
 * Receives the full-screen outcome of an interstitial shown by AdManager.show and reports TRUE on
 * dismissal or FALSE on a show failure. In both cases the unit's cache entry is removed first, and
 * a forced reload follows that uses the stored activity as its Context.
 */
package adloader;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowCallback extends FullScreenContentCallback {
    public final AdUnit adUnit;
    public final Function1<Boolean, Unit> callback;
    public final Activity activity;

    public ShowCallback(Function1<Boolean, Unit> callback, Activity activity, AdUnit adUnit) {
        this.adUnit = adUnit;
        this.callback = callback;
        this.activity = activity;
    }

    // Success path: drop the shown ad and load a new one.
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.loadedAds.remove(this.adUnit);
        // The caller hears the result before the reload starts, and the reload's own outcome is
        // never reported to it.
        this.callback.invoke(Boolean.TRUE);
        AdManager.reload(this.adUnit, this.activity);
    }

    // Failure path: drop the ad and load a new one.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.loadedAds.remove(this.adUnit);
        this.callback.invoke(Boolean.FALSE);
        AdManager.reload(this.adUnit, this.activity);
    }
}
