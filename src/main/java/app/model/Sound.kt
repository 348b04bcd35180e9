/*
 * Implementations give the id used for lookup and analytics, plus the icon and image resource ids.
 */
package app.model

/**
 * A playable sound of the catalog. The helpers also name it `sounds.Sound` and `FactOption`.
 * `fileName` is the raw resource name without extension; `toString()` is the analytics label.
 */
interface Sound {
    val id: Int
    val fileName: String
    val iconRes: Int
    val imageResId: Int
}
