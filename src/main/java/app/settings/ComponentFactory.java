/*
 * Builds a new object on every call of m(), chosen by the mode fixed at construction. Each object
 * is created from the fragment's M() value. Modes 0 and 2 both build a RingtoneProvider and differ
 * only in its second argument (0 or 1). Mode 1 gives ThemeOptions, mode 3 gives
 * AnalyticsDependencies, and any other mode gives a PermissionChecker.
 */
package app.settings;

import theme.ThemeOptions;

import E6.AnalyticsDependencies;

import ringtonerestore.PermissionChecker;
import ringtonerestore.RingtoneProvider;

public final class ComponentFactory implements D4.a_2 {
    public final int mode;

    public final SettingsFragment fragment;

    public ComponentFactory(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object m() {
        switch (this.mode) {
            case 0:
                return new RingtoneProvider(this.fragment.M(), 0);
            case 1:
                return new ThemeOptions(this.fragment.M());
            case 2:
                return new RingtoneProvider(this.fragment.M(), 1);
            case 3:
                return new AnalyticsDependencies(this.fragment.M());
            default:
                return new PermissionChecker(this.fragment.M());
        }
    }
}
