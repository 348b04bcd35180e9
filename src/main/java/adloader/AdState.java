package adloader;

import java.util.concurrent.atomic.AtomicBoolean;

import x2.M;

/**
 * mobileAdsClient stays null until initialize sets it, and AdManager treats null as not ready.
 */
public abstract class AdState {
    public static M mobileAdsClient;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
