package app.sounds.coroutine

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [fetchSound] and hands back its result. */
fun <T> recommendedSoundCoroutine(fetchSound: suspend () -> T): suspend CoroutineScope.() -> T = {
    fetchSound.invoke()
}
