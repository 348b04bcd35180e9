package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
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
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TriviaSettingsBinding {
            val root = inflater.inflate(R.layout.trivia_settings, parent, attach)
            return TriviaSettingsBinding(
                root,
                root.findViewById(R.id.trivia_close_button),
                root.findViewById(R.id.trivia_enabled_switch),
                root.findViewById(R.id.trivia_repeat_mode_group),
                root.findViewById(R.id.trivia_daily_button),
                root.findViewById(R.id.trivia_two_days_button),
                root.findViewById(R.id.trivia_custom_button),
                root.findViewById(R.id.trivia_custom_days_layout),
                root.findViewById(R.id.trivia_day_1),
                root.findViewById(R.id.trivia_day_2),
                root.findViewById(R.id.trivia_day_3),
                root.findViewById(R.id.trivia_day_4),
                root.findViewById(R.id.trivia_day_5),
                root.findViewById(R.id.trivia_day_6),
                root.findViewById(R.id.trivia_day_7),
                root.findViewById(R.id.trivia_morning_layout),
                root.findViewById(R.id.trivia_morning_switch),
                root.findViewById(R.id.trivia_morning_time),
                root.findViewById(R.id.trivia_afternoon_layout),
                root.findViewById(R.id.trivia_afternoon_switch),
                root.findViewById(R.id.trivia_afternoon_time),
            )
        }
    }
}
