package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * Creates handlers that post asynchronous messages, reaching the hidden platform APIs through reflection.
 */

object AsyncHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Runs once, when the object is first initialized; any failure is captured here rather than
     * thrown.
     */
    private val createAsyncConfigResult = runCatching {
        HandlerWrapper(createAsyncHandler(Looper.getMainLooper()), false)
    }

    /**
     * Null when building the main-looper handler failed.
     */
    val createAsyncConfig = createAsyncConfigResult.getOrNull()

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        ) {
            // Exists on Build.VERSION_CODES.P
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Only a missing constructor falls back to a plain handler; other reflection failures
        // reach the caller.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java, java.lang.Boolean.TYPE
            )
        } catch (ex: NoSuchMethodException) {
            // Without the hidden constructor, fall back to a plain handler.
            return Handler(looper)
        }
        // The true flag asks for asynchronous messages; the callback stays null.
        return constructor.newInstance(looper, null, true)
    }

}
