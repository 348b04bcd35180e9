/*
 * A settings section header that inflates its layout into itself. It shows the string at index 0
 * of AttributeIds.accentAttributes as the title and makes the title visible only when that
 * attribute is set. The typed array is recycled in finally.
 */
package solsario.feature_settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.settings.AttributeIds

class SettingsTitleView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.settings_title_view, this, true)

        val titleView: TextView = findViewById(R.id.settingsTitle)
        context.theme.obtainStyledAttributes(
            attrs,
            AttributeIds.accentAttributes,
            0,
            0
        ).apply {
            try {

                getString(0)?.let {
                    titleView.text = it
                    titleView.visibility = VISIBLE
                }

            } finally {
                recycle()
            }
        }
    }
}
