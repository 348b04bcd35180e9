/*
 * Test helper that keeps draining the main looper until a condition holds or five seconds pass.
 */
package app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

// Work on Dispatchers.IO (billing, the ringtone save) posts its result to the main looper, so the
// looper is run until that result is in, or for five seconds at most.
fun settle(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 5000
    do {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    } while (!done() && System.currentTimeMillis() < end)
}
