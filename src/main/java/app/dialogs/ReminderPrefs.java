package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

/**
 * Holds reminder settings in one private preferences file.
 */
public final class ReminderPrefs {
    /**
     * Days 1 to 7, meaning every day. Returned only when custom_days has never been written.
     */
    public static final Set defaultDays = r4.i_2.f0(new Integer[]{1, 2, 3, 4, 5, 6, 7});
    public final SharedPreferences prefs;

    public ReminderPrefs(Context context) {
        E4.j.e(context, "context");
        // 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("reminder_notification_prefs", 0);
        E4.j.d(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public final Set getCustomDays() {
        Set<String> stringSet = this.prefs.getStringSet("custom_days", null);
        if (stringSet == null) {
            return defaultDays;
        }
        ArrayList days = new ArrayList();
        for (String str : stringSet) {
            E4.j.b(str);
            // Entries that do not parse to a number are skipped, not treated as errors.
            Integer day = Y5.r_2.d0(str);
            if (day != null) {
                days.add(day);
            }
        }
        return r4.k.I0(days);
    }

    public final void setEnabled(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("enabled", z);
        editor.apply();
    }
}
