/*
 * Supplies every CatSound entry as the list shown on the recommended-sounds screen.
 */
package solsario.cat_sound_android

import catalog.CatSound
import app.soundboard.RecommendedSoundsFragment

class DailyRecommendationFragment : RecommendedSoundsFragment() {

    override val soundList = CatSound.entries
}
