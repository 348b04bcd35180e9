package common

import prefs.PrefsStore

/**
 * The rule of the daily pick: one id per calendar day; a new day avoids the ids of the last
 * [windowDays] days (while other candidates remain), unless [allowRepeats].
 */
class ReminderScheduler(
    private val store: PrefsStore,
    private val wrapper: EContextWrapper,
    private val windowDays: Int,
    private val allowRepeats: Boolean,
) {
    fun pick(candidateIds: List<Int>, calendar: java.util.Calendar): Int {
        val prefs = store.preferences
        val day = wrapper.dayKey(calendar)
        val todays = prefs.getInt(KEY_DAY_ID, -1)
        if (prefs.getInt(KEY_DAY, -1) == day && todays in candidateIds) return todays

        val history = prefs.getString(KEY_HISTORY, "")!!.split(',').mapNotNull { it.toIntOrNull() }
        val recent = if (allowRepeats) emptyList() else history.takeLast(minOf(windowDays, candidateIds.size - 1))
        val picked = candidateIds.filter { it !in recent }.ifEmpty { candidateIds }.random()
        prefs.edit()
            .putInt(KEY_DAY, day)
            .putInt(KEY_DAY_ID, picked)
            .putString(KEY_HISTORY, (history + picked).takeLast(windowDays).joinToString(","))
            .apply()
        return picked
    }

    private companion object {
        const val KEY_DAY = "daily_pick_day"
        const val KEY_DAY_ID = "daily_pick_id"
        const val KEY_HISTORY = "daily_pick_history"
    }
}
