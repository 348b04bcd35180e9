/*
 * Builds a ThemeViewModel whatever class is asked for, each time on the preferences of a new
 * PreferenceStore. modelClass must therefore be ThemeViewModel or a supertype of it, or
 * modelClass.cast throws ClassCastException.
 */
package theme;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import storage.PreferenceStore;

/** Builds the settings screen's ThemeViewModel on the app's preferences file. */
public final class ThemeOptions implements ViewModelProvider.Factory {
    /**
     * Kept so that every create call can open the preferences file again.
     */
    public final Context context;

    public ThemeOptions(Context context) {
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new ThemeViewModel(new PreferenceStore(context).sharedPreferences));
    }
}
