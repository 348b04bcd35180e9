/*
 * Checks that events built with null in their nullable fields can be hashed and removed as
 * duplicates: adding the list to itself in a HashSet must leave exactly as many entries as the
 * list has.
 */
package analytics.events

import org.junit.Assert.assertEquals
import org.junit.Test

class EventHashTest {
    // A field that the constructor lets be null hashes as 0, so equal events stay equal in a set.
    @Test
    fun eventsWithTheirNullableFieldsNullHashAndMatchInASet() {
        val events = listOf(
            PremiumIconClicked(null, "crown"),
            SelectContent(null, "1", "Meow"),
            TriviaReminderSet(null, "", "09:00"),
            PurchaseFailed(null, null),
            TriviaNotificationPermissionResponded(null, null, "t"),
            TriviaEnableNotificationsToggled(null, "t"),
        )
        assertEquals(events.size, (events + events).toHashSet().size)
    }
}
