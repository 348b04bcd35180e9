/*
 * Saves the theme picked in the settings theme dialog when its positive button is clicked. It
 * reads the chosen ordinal from the shared selection holder and updates the view model's live
 * theme. It then stores the mode's key under "preference_key_theme", applies the mode's night
 * mode, and logs a select_theme event.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import analytics.events.TrackerHolder;

import theme.ThemeApplier;
import theme.ThemeMode;
import theme.ThemeViewModel;

import analytics.events.AnalyticsService;
import analytics.events.SelectContent;

import kotlin.jvm.internal.Ref;

public final class ThemeSaveListener implements DialogInterface.OnClickListener {

    public final Ref.IntRef selection;
    public final SettingsFragment fragment;

    public ThemeSaveListener(Ref.IntRef selection, SettingsFragment settingsFragment) {
        this.selection = selection;
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // selection.element must be a valid ThemeMode ordinal. An out-of-range value throws
        // ArrayIndexOutOfBoundsException before anything is saved.
        ThemeMode themeMode = ThemeMode.values()[this.selection.element];
        ThemeViewModel themeViewModel = (ThemeViewModel) this.fragment.themeViewModel.getValue();
        themeViewModel.theme.setValue(themeMode);
        // The key is stored, not the ordinal, because the settings dialog matches the stored value
        // against ThemeMode.key when it reopens.
        int key = themeMode.key;
        // apply() writes asynchronously, and the night mode is applied without waiting for the
        // disk write.
        themeViewModel.preferences.edit().putInt("preference_key_theme", key).apply();
        themeViewModel.applier.apply(themeMode.nightMode);
        // The enum name fills both trailing fields of the logged event.
        String name = themeMode.name();
        String name2 = themeMode.name();
        // This check runs after the save and apply steps, so a missing service throws only after
        // the theme has already changed.
        AnalyticsService analyticsService = TrackerHolder.tracker;
        if (analyticsService == null) {
            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
        }
        analyticsService.logEvent(new SelectContent("select_theme", name, name2));
    }
}
