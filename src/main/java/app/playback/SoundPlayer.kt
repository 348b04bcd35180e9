/*
 * Keeps at most one MediaPlayer: play stops and releases any current one before creating the next,
 * and completion and onCleared release it too, so no player outlives the view model.
 */
package app.playback

import android.app.Application
import android.media.MediaPlayer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The activity-scoped player of the raw sounds.
 * [stateLive] gets a value each time a sound plays to its end.
 */
class SoundPlayer(application: Application) : AndroidViewModel(application) {
    private var player: MediaPlayer? = null
    private val finished = MutableLiveData<Unit>()
    val stateLive: LiveData<Unit> = finished

    // Stops the current sound, then plays res/raw/<fileName>.
    fun play(fileName: String) {
        stop()
        val context = getApplication<Application>()
        val resId = context.resources.getIdentifier(fileName, "raw", context.packageName)
        // getIdentifier gives 0 for an unknown name; then nothing plays and the earlier sound
        // stays stopped.
        if (resId == 0) return
        // create returns null when preparing fails, which leaves player null and nothing playing.
        player = MediaPlayer.create(context, resId)?.apply {
            setOnCompletionListener {
                // The player is released before the signal, so observers see playback already
                // stopped.
                this@SoundPlayer.stop()
                finished.value = Unit
            }
            start()
        }
    }

    fun stop() {
        player?.release()
        player = null
    }

    override fun onCleared() {
        stop()
    }
}
