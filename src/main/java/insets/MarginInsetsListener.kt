/*
 * Applies system bar insets as extra top and bottom margins on a view. It always starts from the
 * base margins given at construction, so repeated inset passes do not add up.
 */
package insets

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the view clear of the system bars: its top and bottom margins become the original ones
 * plus the bars' insets.
 */
class MarginInsetsListener(
    private val view: View,
    private val topMargin: Int,
    private val bottomMargin: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (view.layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = topMargin + bars.top
            it.bottomMargin = bottomMargin + bars.bottom
            view.layoutParams = it
        }
        // The insets are returned unconsumed, so children still receive them.
        return insets
    }
}
