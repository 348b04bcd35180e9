/*
 * Immutable record of a trivia reminder being configured, holding an optional repeat mode and
 * required custom-days and reminder-times strings, with value equality over all three. Custom days
 * and reminder times are stored as single strings and are not parsed here.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaReminderSet implements AnalyticsEvent {
    public final String customDays;
    public final String reminderTimes;
    public final String repeatMode;

    /**
     * Parameters arrive as (repeatMode, customDays, reminderTimes), which differs from the field
     * declaration order. Only the last two are checked for null.
     */
    public TriviaReminderSet(String repeatMode, String customDays, String reminderTimes) {
        Intrinsics.checkNotNullParameter(customDays, "customDays");
        Intrinsics.checkNotNullParameter(reminderTimes, "reminderTimes");
        this.repeatMode = repeatMode;
        this.customDays = customDays;
        this.reminderTimes = reminderTimes;
    }

    public final String getCustomDays() {
        return this.customDays;
    }

    public final String getReminderTimes() {
        return this.reminderTimes;
    }

    public final String getRepeatMode() {
        return this.repeatMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TriviaReminderSet)) {
            return false;
        }
        TriviaReminderSet triviaReminderSet = (TriviaReminderSet) other;
        return Intrinsics.areEqual(this.repeatMode, triviaReminderSet.repeatMode) && Intrinsics.areEqual(this.customDays, triviaReminderSet.customDays) && Intrinsics.areEqual(this.reminderTimes, triviaReminderSet.reminderTimes);
    }

    @Override
    public final int hashCode() {
        // Combines ((m*31)+d)*31+t with a null repeat mode counted as 0. The other two need no
        // null branch because the constructor rejected null.
        return ((((this.repeatMode == null ? 0 : this.repeatMode.hashCode()) * 31) + this.customDays.hashCode()) * 31) + this.reminderTimes.hashCode();
    }

    @Override
    public final String toString() {
        return "TriviaReminderSet(repeatMode=" + this.repeatMode + ", customDays=" + this.customDays + ", reminderTimes=" + this.reminderTimes + ')';
    }
}
