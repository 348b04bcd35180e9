/*
 * Enumerates the cat sounds, giving each a numeric id, a file name, and drawables for its icon and
 * its image.
 */
package catalog

import app.model.Sound
import solsario.cat_sound_android.R

/**
 * Ids run from 1 to 6 in declaration order. The first four use the calm drawable for both icon and
 * image, and the last two use the angry one.
 */
enum class CatSound(
    override val id: Int,
    override val fileName: String,
    override val iconRes: Int,
    override val imageResId: Int,
) : Sound {
    MEOW(1, "meow", R.drawable.ic_sound_calm, R.drawable.ic_sound_calm),
    PURR(2, "purr", R.drawable.ic_sound_calm, R.drawable.ic_sound_calm),
    TRILL(3, "trill", R.drawable.ic_sound_calm, R.drawable.ic_sound_calm),
    KITTEN(4, "kitten", R.drawable.ic_sound_calm, R.drawable.ic_sound_calm),
    HISS(5, "hiss", R.drawable.ic_sound_angry, R.drawable.ic_sound_angry),
    GROWL(6, "growl", R.drawable.ic_sound_angry, R.drawable.ic_sound_angry),
}
