/*
 * Navigation events; FrequencyCapper matches each constant's name against its allowed triggers.
 */
package adloader;

public enum NavigationAction {
    STOP,
    SET,
    CATEGORY,
    FAVORITE_ADD,
    BACK_FROM_FAVORITES,
    BACK_FROM_SETTINGS
}
