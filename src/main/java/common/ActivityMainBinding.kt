package common

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of HomeActivity's layout: the root and the banner slot.
 */
class ActivityMainBinding(val rootView: ConstraintLayout, val container: FrameLayout)
