/*
 * Opens the file once at construction, in private mode (0); callers read and write through the
 * prefs field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences file "preference_key" (click and favorite counters, favorites). */
public final class Preferences {
    public final SharedPreferences prefs;

    public Preferences(Context context) {
        this.prefs = context.getSharedPreferences("preference_key", 0);
    }
}
