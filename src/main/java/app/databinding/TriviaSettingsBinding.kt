/*
 * Binds the trivia reminder sheet's controls. inflate builds the view tree from the
 * trivia_settings layout, finds each control by id and passes the controls by position to the
 * constructor, so the call's order must match the parameter order. The constructor only stores
 * references, so a binding built any other way must be given views from one tree. The seven day
 * checkboxes are separate properties, numbered 1 to 7, and callers address each one by name. The
 * morning and afternoon rows each pair a layout, a switch and a time label.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.materialswitch.MaterialSwitch

/** Views of the trivia reminder sheet (trivia_settings) that TriviaSettingsFragment uses. */
class TriviaSettingsBinding(
    val root: View,
    val closeButton: Button,
    val enabledSwitch: MaterialSwitch,
    val repeatModeGroup: MaterialButtonToggleGroup,
    val dailyButton: MaterialButton,
    val twoDaysButton: MaterialButton,
    val customButton: MaterialButton,
    val customDaysLayout: LinearLayout,
    val dayCheckbox1: MaterialCheckBox,
    val dayCheckbox2: MaterialCheckBox,
    val dayCheckbox3: MaterialCheckBox,
    val dayCheckbox4: MaterialCheckBox,
    val dayCheckbox5: MaterialCheckBox,
    val dayCheckbox6: MaterialCheckBox,
    val dayCheckbox7: MaterialCheckBox,
    val morningLayout: LinearLayout,
    val morningSwitch: MaterialSwitch,
    val morningTime: TextView,
    val afternoonLayout: LinearLayout,
    val afternoonSwitch: MaterialSwitch,
    val afternoonTime: TextView,
) {
    companion object {
        /**
         * parent and attach go straight to LayoutInflater. With a parent, its layout params apply
         * to the new root. With attach true, inflate returns the parent itself, so root is the
         * parent and the ids are searched inside it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TriviaSettingsBinding {
            val root = inflater.inflate(R.layout.trivia_settings, parent, attach)
            // requireViewById throws IllegalArgumentException when an id is absent, so a layout
            // missing any control fails here at once rather than on first use. Each view's type
            // comes from the matching constructor parameter.
            return TriviaSettingsBinding(
                root,
                ViewCompat.requireViewById(root, R.id.trivia_close_button),
                ViewCompat.requireViewById(root, R.id.trivia_enabled_switch),
                ViewCompat.requireViewById(root, R.id.trivia_repeat_mode_group),
                ViewCompat.requireViewById(root, R.id.trivia_daily_button),
                ViewCompat.requireViewById(root, R.id.trivia_two_days_button),
                ViewCompat.requireViewById(root, R.id.trivia_custom_button),
                ViewCompat.requireViewById(root, R.id.trivia_custom_days_layout),
                ViewCompat.requireViewById(root, R.id.trivia_day_1),
                ViewCompat.requireViewById(root, R.id.trivia_day_2),
                ViewCompat.requireViewById(root, R.id.trivia_day_3),
                ViewCompat.requireViewById(root, R.id.trivia_day_4),
                ViewCompat.requireViewById(root, R.id.trivia_day_5),
                ViewCompat.requireViewById(root, R.id.trivia_day_6),
                ViewCompat.requireViewById(root, R.id.trivia_day_7),
                ViewCompat.requireViewById(root, R.id.trivia_morning_layout),
                ViewCompat.requireViewById(root, R.id.trivia_morning_switch),
                ViewCompat.requireViewById(root, R.id.trivia_morning_time),
                ViewCompat.requireViewById(root, R.id.trivia_afternoon_layout),
                ViewCompat.requireViewById(root, R.id.trivia_afternoon_switch),
                ViewCompat.requireViewById(root, R.id.trivia_afternoon_time),
            )
        }
    }
}
