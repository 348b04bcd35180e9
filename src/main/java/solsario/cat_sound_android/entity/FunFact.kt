/*
 * Lists the six fun facts. Each one joins a numeric id to a question string, a description string
 * and an optional drawable, and is exposed through the app.dialogs.FunFact interface.
 */
package solsario.cat_sound_android.entity

import solsario.cat_sound_android.R

/**
 * The fun-fact catalog. The trivia worker loads it by the name "${packageName}.entity.FunFact".
 */
enum class FunFact(
    override val id: Int,
    override val question: Int,
    override val description: Int,
    override val imageResId: Int? = null,
) : app.dialogs.FunFact {
    PURRING(1, R.string.fun_fact_purring_question, R.string.fun_fact_purring_description, R.drawable.fun_fact_image),
    MEOWING(2, R.string.fun_fact_meowing_question, R.string.fun_fact_meowing_description, R.drawable.fun_fact_image),
    /**
     * SLEEPING, HEARING and JUMPING give no image, so their imageResId keeps the default null, as
     * it does for any entry that leaves it out.
     */
    SLEEPING(3, R.string.fun_fact_sleeping_question, R.string.fun_fact_sleeping_description),
    WHISKERS(4, R.string.fun_fact_whiskers_question, R.string.fun_fact_whiskers_description, R.drawable.fun_fact_image),
    HEARING(5, R.string.fun_fact_hearing_question, R.string.fun_fact_hearing_description),
    JUMPING(6, R.string.fun_fact_jumping_question, R.string.fun_fact_jumping_description),
}
