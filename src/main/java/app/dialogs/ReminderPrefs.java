/*
 * Wraps the private "reminder_notification_prefs" SharedPreferences file with typed getters and
 * setters for the reminder settings: the overall switch, the repeat mode, the custom weekdays and
 * two time slots. When a key is absent, the getters supply defaults: off, repeat mode 0, all seven
 * days, morning on at 9:00 and afternoon on at 18:00. Other listeners in this package write the
 * same keys straight through the public prefs field, so key names and value types here must stay
 * in step with them.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReminderPrefs {
    /**
     * Days are numbered 1 to 7; getCustomDays returns this set when no custom set has ever been
     * saved.
     */
    public static final Set<Integer> defaultDays = ArraysKt.toSet(new Integer[]{1, 2, 3, 4, 5, 6, 7});
    /**
     * Public so that listeners can edit keys directly; getPreferences returns this same object.
     */
    public final SharedPreferences prefs;

    public ReminderPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("reminder_notification_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public final Set<Integer> getCustomDays() {
        Set<String> stringSet = this.prefs.getStringSet("custom_days", null);
        // Only a missing key falls back to all days; a saved empty set stays empty.
        if (stringSet == null) {
            return defaultDays;
        }
        ArrayList days = new ArrayList();
        for (String str : stringSet) {
            Intrinsics.checkNotNull(str);
            // Entries that do not parse as integers are skipped, so {"2","x","4"} yields {2, 4}.
            Integer day = StringsKt.toIntOrNull(str);
            if (day != null) {
                days.add(day);
            }
        }
        return CollectionsKt.toSet(days);
    }

    public final void setEnabled(boolean z) {
        // Each setter uses its own editor and apply, which updates memory at once and writes to
        // disk in the background.
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("enabled", z);
        editor.apply();
    }

    public final SharedPreferences getPreferences() {
        return this.prefs;
    }

    public final boolean getEnabled() {
        return this.prefs.getBoolean("enabled", false);
    }

    public final int getRepeatMode() {
        // RepeatModeListener saves 1 for the mode-one button, 2 for the custom button and 0 for
        // anything else.
        return this.prefs.getInt("repeat_mode", 0);
    }

    public final void setRepeatMode(int mode) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("repeat_mode", mode);
        editor.apply();
    }

    public final boolean getMorningEnabled() {
        return this.prefs.getBoolean("morning_enabled", true);
    }

    public final void setMorningEnabled(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("morning_enabled", z);
        editor.apply();
    }

    public final int getMorningHour() {
        // Hours use 24-hour form, as the afternoon default of 18 shows.
        return this.prefs.getInt("morning_hour", 9);
    }

    public final void setMorningHour(int hour) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("morning_hour", hour);
        editor.apply();
    }

    public final int getMorningMinute() {
        return this.prefs.getInt("morning_minute", 0);
    }

    public final void setMorningMinute(int minute) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("morning_minute", minute);
        editor.apply();
    }

    public final boolean getAfternoonEnabled() {
        return this.prefs.getBoolean("afternoon_enabled", true);
    }

    public final void setAfternoonEnabled(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("afternoon_enabled", z);
        editor.apply();
    }

    public final int getAfternoonHour() {
        return this.prefs.getInt("afternoon_hour", 18);
    }

    public final void setAfternoonHour(int hour) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("afternoon_hour", hour);
        editor.apply();
    }

    public final int getAfternoonMinute() {
        return this.prefs.getInt("afternoon_minute", 0);
    }

    public final void setAfternoonMinute(int minute) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("afternoon_minute", minute);
        editor.apply();
    }
}
