/*
 * Every member is read-only; implementations inherit Serializable, so any fields they add must
 * serialize too.
 */
package app.dialogs

import java.io.Serializable

/**
 * A fun fact. The question and description are string resources; the picture is optional. It is
 * Serializable because the detail screen receives the list in its arguments.
 */
interface FunFact : Serializable {
    val id: Int
    val question: Int
    val description: Int
    val imageResId: Int?
}
