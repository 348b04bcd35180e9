/*
 * A custom settings row that inflates its layout into itself. It fills the title, subtitle, icon
 * and switch visibility from XML attributes that are read once at construction. After that,
 * callers change the subtitle through setSubTitle and the switch state through switchStatus.
 */
package solsario.feature_settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.settings.AttributeIds

import com.google.android.material.materialswitch.MaterialSwitch

class SettingsComponentView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val subTitleView: TextView

    val switchView: MaterialSwitch

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot true makes the inflated views children of this view, so findViewById below
        // finds them.
        inflater.inflate(R.layout.settings_component_view, this, true)

        val titleView: TextView = findViewById(R.id.settingsComponentTitle)
        subTitleView = findViewById(R.id.settingsComponentSubtitle)
        val iconView: ImageView = findViewById(R.id.settingsComponentIcon)
        switchView = findViewById(R.id.settingsComponentSwitch)

        context.theme.obtainStyledAttributes(
            attrs,
            AttributeIds.themeAttributes,
            0,
            0
        ).apply {
            // The indices are positions in AttributeIds.themeAttributes, not attribute ids. The
            // title, subtitle and icon only become visible when their attribute is set.
            try {
                // Attribute indices: 0 icon, 1 subtitle, 2 switch visibility, 3 title

                getString(3)?.let {
                    titleView.text = it
                    titleView.visibility = VISIBLE
                }

                getString(1)?.let {
                    subTitleView.text = it
                    subTitleView.visibility = VISIBLE
                }

                getDrawable(0)?.let { drawable ->
                    iconView.setImageDrawable(drawable)
                    iconView.visibility = VISIBLE
                }

                // Unlike the others, switch visibility is always assigned: a missing or false
                // attribute gives GONE.
                switchView.visibility = if (getBoolean(2, false)) {
                    VISIBLE
                } else {
                    GONE
                }

            } finally {
                // The TypedArray must be recycled after use, and finally does so even if a getter
                // throws.
                recycle()
            }
        }
    }

    fun setSubTitle(subtitle: String) {
        subTitleView.text = subtitle
        // A blank subtitle only sets the text and leaves visibility as it was, so a subtitle that
        // is already visible stays shown but empty.
        if (subtitle.isNotBlank()) subTitleView.visibility = VISIBLE
    }

    fun setSubTitle(subtitleResId: Int) {
        subTitleView.setText(subtitleResId)
        if (subTitleView.text.isNotBlank()) subTitleView.visibility = VISIBLE
    }

    var switchStatus: Boolean
        get() = switchView.isChecked
        set(isChecked) {
            switchView.isChecked = isChecked
        }
}
