/*
 * Supplies the ad unit ID that AdManager sends with each interstitial and native request.
 */
package adloader;

public interface AdUnit {
    String getAdUnitId();
}
