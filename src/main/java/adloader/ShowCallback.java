package adloader;

import J1.r_2;

import android.app.Activity;

/**
 * Tied to one ad unit and activity. Both outcomes report to the callback first and then force a
 * fresh load for the unit.
 */
public final class ShowCallback extends r_2 {
    public final AdUnit adUnit;
    public final D4.b_2 callback;
    public final Activity activity;

    public ShowCallback(D4.b_2 callback, Activity activity, AdUnit adUnit) {
        this.adUnit = adUnit;
        this.callback = callback;
        this.activity = activity;
    }

    // Success path: drop the shown ad and load a new one.
    @Override
    public final void a() {
        AdManager.loadedAds.remove(this.adUnit);
        this.callback.i(Boolean.TRUE);
        AdManager.reload(this.adUnit, this.activity);
    }

    // Failure path: drop the ad and load a new one.
    @Override
    public final void c(J1.a_2 error) {
        AdManager.loadedAds.remove(this.adUnit);
        this.callback.i(Boolean.FALSE);
        AdManager.reload(this.adUnit, this.activity);
    }
}
