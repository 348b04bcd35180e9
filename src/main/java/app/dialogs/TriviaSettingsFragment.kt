/*
 * Shows a bottom sheet for the trivia reminder settings and saves each change through
 * ReminderPrefs as the user makes it. Turning reminders on goes through the notification
 * permission check, and setRemindersEnabled then enables or disables and dims every dependent
 * control. Each time row keeps its "HH:mm" value in its TextView and reads it back from there.
 * Scheduling happens only in onDestroyView: both reminder jobs are cancelled, then rebuilt from
 * the saved values, and the chosen settings are reported to analytics.
 */
package app.dialogs

import android.Manifest
import analytics.events.TriviaReminderSet
import app.databinding.TriviaSettingsBinding
import app.sounds.coroutine.ReminderScheduler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.Data
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.events.TrackerHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import notifications.NotificationHelper
import solsario.feature_fun_facts.TriviaNotificationWorker

class TriviaSettingsFragment : BottomSheetDialogFragment() {

    private var _binding: TriviaSettingsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, because requireContext() only works once the fragment is attached.
     */
    val prefs: ReminderPrefs by lazy { ReminderPrefs(requireContext()) }
    /**
     * Assigned in onCreate because an activity-result launcher must be registered before the
     * fragment is started.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private val notificationHelper: NotificationHelper by lazy {
        NotificationHelper(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a grant, this turns the switch on and enables the controls. A denial runs no code
        // here beyond turning the switch back off.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                binding.enabledSwitch.isChecked = true
                setRemindersEnabled(true)
            }
            if (!granted) binding.enabledSwitch.isChecked = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TriviaSettingsBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The switch is set before its listener is attached, so restoring a saved "on" state does
        // not ask for permission again.
        binding.enabledSwitch.isChecked = prefs.preferences.getBoolean("enabled", false)
        binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requestNotificationPermission()
            } else {
                setRemindersEnabled(false)
            }
        }
        // Applies the saved state to the dependent controls and writes the same value back to
        // prefs.enabled.
        setRemindersEnabled(prefs.preferences.getBoolean("enabled", false))

        // Repeat mode selection
        binding.repeatModeGroup.check(
            when (prefs.preferences.getInt("repeat_mode", 0)) {
                // Stored modes are 0 for daily, 1 for every two days and 2 for custom; any other
                // value shows as daily.
                1 -> binding.twoDaysButton.id
                2 -> binding.customButton.id
                else -> binding.dailyButton.id
            }
        )
        // Attached after check(), so the restored selection neither rewrites the mode nor changes
        // the custom-days visibility.
        binding.repeatModeGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                val newMode = when (checkedId) {
                    binding.dailyButton.id -> 0
                    binding.twoDaysButton.id -> 1
                    binding.customButton.id -> 2
                    else -> prefs.repeatMode
                }
                prefs.repeatMode = newMode
                binding.customDaysLayout.visibility =
                    if (newMode == 2) View.VISIBLE else View.GONE
            }
        }

        // Custom days selection
        val dayPairs = listOf(
            binding.dayCheckbox1 to 1, binding.dayCheckbox2 to 2,
            binding.dayCheckbox3 to 3, binding.dayCheckbox4 to 4,
            binding.dayCheckbox5 to 5, binding.dayCheckbox6 to 6,
            binding.dayCheckbox7 to 7
        )
        // Each box is ticked from the saved day numbers 1 to 7 before its listener is attached, so
        // restoring does not fire it.
        dayPairs.forEach { (checkbox, day) ->
            checkbox.isChecked = prefs.customDays.contains(day)
            checkbox.setOnCheckedChangeListener(ChoiceCheckListener(this, dayPairs, 0))
        }

        // Show custom days section if already on custom mode
        if (prefs.preferences.getInt("repeat_mode", 0) == 2) {
            // Needed because the button listener only runs on later changes, not on the restored
            // selection.
            binding.customDaysLayout.visibility = View.VISIBLE
        }

        // ---- Time rows ----
        bindTimeRow(
            group = binding.morningLayout,
            toggle = binding.morningSwitch,
            timeView = binding.morningTime,
            initialEnabled = prefs.preferences.getBoolean("morning_enabled", true),
            initialHour = prefs.preferences.getInt("morning_hour", 9),
            initialMinute = prefs.preferences.getInt("morning_minute", 0),
            onChanged = { isEnabled, h, m ->
                prefs.morningEnabled = isEnabled
                prefs.morningHour = h
                prefs.morningMinute = m
            }
        )

        bindTimeRow(
            group = binding.afternoonLayout,
            toggle = binding.afternoonSwitch,
            timeView = binding.afternoonTime,
            initialEnabled = prefs.preferences.getBoolean("afternoon_enabled", true),
            initialHour = prefs.preferences.getInt("afternoon_hour", 18),
            initialMinute = prefs.preferences.getInt("afternoon_minute", 0),
            onChanged = { isEnabled, h, m ->
                prefs.afternoonEnabled = isEnabled
                prefs.afternoonHour = h
                prefs.afternoonMinute = m
            }
        )
    }

    private fun requestNotificationPermission() {
        if (notificationHelper.hasNotificationPermission()) {
            binding.enabledSwitch.isChecked = true
            setRemindersEnabled(true)
        } else {
            // The answer arrives in the callback registered in onCreate.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun bindTimeRow(
        group: ViewGroup,
        toggle: MaterialSwitch,
        timeView: TextView,
        initialEnabled: Boolean,
        initialHour: Int,
        initialMinute: Int,
        onChanged: (enabled: Boolean, hour: Int, minute: Int) -> Unit
    ) {
        toggle.isChecked = initialEnabled
        // Formats as two-digit hour and minute. For example, hour 9 and minute 5 become "09:05".
        timeView.text = String.format("%02d:%02d", initialHour, initialMinute)

        // The row is dimmed to half opacity when its own toggle or the master switch is off. For
        // example, the row toggle on with the master switch off gives 0.5.
        group.alpha = if (initialEnabled && binding.enabledSwitch.isChecked) 1.0f else 0.5f

        toggle.setOnCheckedChangeListener { _, isChecked ->
            group.alpha = if (isChecked) 1.0f else 0.5f
            // The time is parsed back out of the label: "09:30" splits into "09" and "30", giving
            // 9 and 30. The label must therefore stay in "HH:mm" form.
            timeView.text.toString().split(":").let { onChanged(isChecked, it[0].toInt(), it[1].toInt()) }
        }

        timeView.setOnClickListener {
            // Taps are ignored while this row is switched off.
            if (!toggle.isChecked) return@setOnClickListener

            val (hour, minute) =
                timeView.text.toString().split(":").let { it[0].toInt() to it[1].toInt() }

            // The picker opens in 24-hour mode, preset to the time currently shown.
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(hour)
                .setMinute(minute)
                .setTitleText("Select Time")
                .build()

            // Updates the label first, so later toggle changes parse the new time, then saves it
            // along with the current toggle state.
            picker.addOnPositiveButtonClickListener {
                val newHour = picker.hour
                val newMinute = picker.minute
                timeView.text = String.format("%02d:%02d", newHour, newMinute)
                onChanged(toggle.isChecked, newHour, newMinute)
            }

            picker.show(parentFragmentManager, "trivia_time_picker")
        }
    }

    private fun setRemindersEnabled(enabled: Boolean) {
        // The group and each of its buttons are set separately, so every button takes the new
        // state.
        binding.repeatModeGroup.isEnabled = enabled
        for (index in 0 until binding.repeatModeGroup.childCount) {
            binding.repeatModeGroup.getChildAt(index).isEnabled = enabled
        }
        binding.customDaysLayout.setChildrenEnabled(enabled)

        binding.morningLayout.setChildrenEnabled(enabled)
        binding.afternoonLayout.setChildrenEnabled(enabled)

        // This uses the same dimming rule as bindTimeRow: full opacity only when the row toggle
        // and the master switch are both on.
        binding.morningLayout.alpha = if (binding.morningSwitch.isChecked && enabled) 1f else 0.5f
        binding.afternoonLayout.alpha = if (binding.afternoonSwitch.isChecked && enabled) 1f else 0.5f

        // Saved last, after the controls are updated.
        prefs.enabled = enabled
    }

    // Reschedules the reminders from the saved settings and logs them when the view goes away
    override fun onDestroyView() {
        // With no context attached, nothing is cancelled or scheduled, but the cleanup below still
        // runs.
        context?.let { ctx ->
            ReminderScheduler.cancel(ctx, "TriviaReminderMorning")
            // Both jobs are cancelled first, so a time the user switched off stops firing.
            ReminderScheduler.cancel(ctx, "TriviaReminderAfternoon")
            // With reminders off, this exits the block after cancelling, so nothing is rescheduled
            // and no analytics event is sent.
            if (!prefs.preferences.getBoolean("enabled", false)) return@let


            // MORNING
            if (prefs.preferences.getBoolean("morning_enabled", true)) {
                val morningWorker = TriviaNotificationWorker::class
                val hour = prefs.preferences.getInt("morning_hour", 9)
                val minute = prefs.preferences.getInt("morning_minute", 0)

                // "key_morning" marks the morning run. The two class names are built from the
                // app's package name.
                val morningData = Data(
                    mapOf(
                        "key_morning" to true,
                        "key_class_name" to "${ctx.packageName}.HomeActivity",
                        "key_fun_fact_class_name" to "${ctx.packageName}.entity.FunFact"
                    )
                )

                // Schedules under the name "TriviaReminderMorning", which is the same name
                // cancelled above.
                ReminderScheduler.schedule(
                    ctx,
                    morningWorker,
                    "TriviaReminderMorning",
                    "trivia_morning",
                    hour,
                    minute,
                    morningData
                )
            }

            // AFTERNOON
            if (prefs.preferences.getBoolean("afternoon_enabled", true)) {
                val afternoonWorker = TriviaNotificationWorker::class
                val hour = prefs.preferences.getInt("afternoon_hour", 18)
                val minute = prefs.preferences.getInt("afternoon_minute", 0)

                val afternoonData = Data(
                    mapOf(
                        "key_morning" to false,
                        "key_class_name" to "${ctx.packageName}.HomeActivity",
                        "key_fun_fact_class_name" to "${ctx.packageName}.entity.FunFact"
                    )
                )

                // Uses the afternoon job name, which the fallback below also uses.
                ReminderScheduler.schedule(
                    ctx,
                    afternoonWorker,
                    "TriviaReminderAfternoon",
                    "trivia_afternoon",
                    hour,
                    minute,
                    afternoonData
                )
            }

            // Fallback when both reminder times are off
            if (!prefs.preferences.getBoolean("morning_enabled", true) &&
                !prefs.preferences.getBoolean("afternoon_enabled", true)
            ) {
                // When both times are off, one job is still scheduled under the afternoon name,
                // fixed at 18:00 and ignoring the saved afternoon time.
                val fallbackWorker = TriviaNotificationWorker::class

                val fallbackData = Data(
                    mapOf(
                        "key_morning" to false,
                        "key_class_name" to "${ctx.packageName}.HomeActivity",
                        "key_fun_fact_class_name" to "${ctx.packageName}.entity.FunFact"
                    )
                )

                ReminderScheduler.schedule(
                    ctx,
                    fallbackWorker,
                    "TriviaReminderAfternoon",
                    "trivia_afternoon",
                    18,
                    0,
                    fallbackData
                )
            }


            // Maps the stored mode to its analytics label, using the same 0/1/2 coding as the
            // repeat-mode buttons.
            val repeatMode = when (prefs.preferences.getInt("repeat_mode", 0)) {
                1 -> "two_days"
                2 -> "custom"
                else -> "daily"
            }

            // The saved days are sorted, so {5, 1, 3} is sent as "1,3,5". They are sent in every
            // mode, not only in custom mode.
            val customDays = prefs.customDays.sorted().joinToString(",")

            // Lists only the enabled times, for example "09:00,18:00". With both rows off this is
            // empty, even though the fallback job was scheduled.
            val reminderTimes = mutableListOf<String>()
            if (prefs.preferences.getBoolean("morning_enabled", true)) {
                reminderTimes.add(
                    String.format(
                        "%02d:%02d",
                        prefs.preferences.getInt("morning_hour", 9),
                        prefs.preferences.getInt("morning_minute", 0)
                    )
                )
            }
            if (prefs.preferences.getBoolean("afternoon_enabled", true)) {
                reminderTimes.add(
                    String.format(
                        "%02d:%02d",
                        prefs.preferences.getInt("afternoon_hour", 18),
                        prefs.preferences.getInt("afternoon_minute", 0)
                    )
                )
            }
            // Throws when no tracker is set, after the jobs have already been scheduled.
            val analytics = TrackerHolder.tracker
                ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
            analytics.trackEvent(TriviaReminderSet(
                repeatMode,
                customDays,
                reminderTimes.joinToString(",")
            ))
        }

        // The binding is cleared last, because the block above reads the view state before it goes
        // away.
        super.onDestroyView()
        _binding = null
    }


    companion object {
        /**
         * Sets the enabled state on the direct children only; nested views below them are not
         * changed.
         */
        fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
            for (index in 0 until childCount) {
                getChildAt(index).isEnabled = enabled
            }
        }
    }
}
