/*
 * Returns up to three list items in a shuffled order that stays fixed within each 9:00 or 18:00
 * slot; shorter lists come back whole.
 */
package app.util

import java.time.LocalDateTime
import java.time.ZoneOffset

import kotlin.random.Random

abstract class AndroidUtils {
    companion object {

        @JvmStatic
        fun <T> selectFunFacts(funFacts: List<T>, time: LocalDateTime): List<T> {
            val date = time.toLocalDate()
            var slot = date.atTime(9, 0)
            val evening = date.atTime(18, 0)
            // Example: 07:30 maps to yesterday's 18:00, 12:00 to today's 9:00, and 20:00 to
            // today's 18:00.
            if (time.isBefore(slot)) {
                slot = evening.minusDays(1L)
            } else if (!time.isBefore(evening)) {
                slot = evening
            }
            // Seeded by the current 9:00/18:00 slot, so the picks stay the same within a slot.
            val random = Random(slot.toEpochSecond(ZoneOffset.UTC))
            val mutable = funFacts.toMutableList()
            for (i in mutable.lastIndex downTo 1) {
                val j = random.nextInt(i + 1)
                // Swaps elements i and j: set returns the old value at i, which is then stored at
                // j.
                mutable[j] = mutable.set(i, mutable[j])
            }
            return mutable.take(3)
        }
    }
}
