package app.databinding

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView

/** Views of the fact detail layout (fragment_bottom_sheet_layout) that FunFactBottomSheet uses. */
class FunFactBinding(
    val root: ConstraintLayout,
    val categoryIcon: ShapeableImageView,
    val title: TextView,
    val description: TextView,
    val image: ShapeableImageView,
    val factList: LinearLayout,
    val playButton: Button,
    val closeButton: Button,
    val selectButton: Button,
    val toolbar: MaterialToolbar,
)
