package notifications

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the permission dialog layout (0x7f0d0034). */
class DialogNotificationPermissionBinding(
    val root: ConstraintLayout,
    val positiveButton: View,
    val negativeButton: View,
    val icon: View,
    val message: View
)
