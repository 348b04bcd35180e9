package app.policy

import app.storage.SelectionHistory

/**
 * How the daily pick chooses: an id picked within the last [windowDays] days is not picked again
 * unless [allowRepeats] is set (or nothing else is left).
 */
class LazyPolicy(
    val history: SelectionHistory,
    val preferences: PolicyPreferences,
    val windowDays: Int,
    val allowRepeats: Boolean,
)
