/*
 * Attribute id arrays for styled settings rows: one holds only the title, the other four
 * attributes.
 */
package app.settings;

import solsario.cat_sound_android.R;

public abstract class AttributeIds {
    public static final int[] accentAttributes = {R.attr.settingsTitle};
    public static final int[] themeAttributes = {R.attr.settingsIcon, R.attr.settingsSubtitle, R.attr.settingsSwitchVisible, R.attr.settingsTitle};
}
