/*
 * Keeps the chosen ThemeMode in LiveData through configuration changes, together with the
 * preferences that store it and the ThemeApplier that applies it; theme holds null until a value
 * is set.
 */
package theme;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The theme row's state: the mode picked last, the preferences that store it and what applies it.
 */
public final class ThemeViewModel extends ViewModel {
    public final MutableLiveData<ThemeMode> theme = new MutableLiveData<>();
    public final SharedPreferences preferences;
    public final ThemeApplier applier = new ThemeApplier();

    public ThemeViewModel(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
