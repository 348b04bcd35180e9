/*
 * Groups the cat sounds into two categories, each with an id, a title string resource and its
 * sounds in order.
 */
package catalog

import solsario.cat_sound_android.R

enum class SoundCategory(@JvmField val id: Int, @JvmField val title: Int, @JvmField val sounds: List<CatSound>) {
    CALM(1, R.string.category_calm, listOf(CatSound.MEOW, CatSound.PURR, CatSound.TRILL, CatSound.KITTEN)),
    ANGRY(2, R.string.category_angry, listOf(CatSound.HISS, CatSound.GROWL)),
}
