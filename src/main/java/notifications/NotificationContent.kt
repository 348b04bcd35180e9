/*
 * Carries a notification's title and text as one value with data-class equality.
 */
package notifications

data class NotificationContent(val title: String, val text: String)
