package adloader;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentInformation;

/**
 * consentInformation stays null until initialize sets it, and AdManager treats null as not ready.
 */
public abstract class AdState {
    public static ConsentInformation consentInformation;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
