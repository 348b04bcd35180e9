package adloader;

import E4.j;

import J1.k;

public final class AdLoadCallback extends U1.b_2 {
    public final AdUnit adUnit;
    public final D4.b_2 callback;

    public AdLoadCallback(AdUnit adUnit, D4.b_2 callback) {
        this.adUnit = adUnit;
        this.callback = callback;
    }

    @Override
    public final void b(k error) {
        // The unit is kept with a null value. load() treats null as not loaded, so it will request
        // again.
        AdManager.loadedAds.put(this.adUnit, null);
        this.callback.i(Boolean.FALSE);
    }

    @Override
    public final void d(Object obj) {
        U1.a_2 ad = (U1.a_2) obj;
        j.e(ad, "ad");
        // The ad is stored before the callback runs, so the callback can already show it.
        AdManager.loadedAds.put(this.adUnit, ad);
        this.callback.i(Boolean.TRUE);
    }
}
