/*
 * Opens a 24-hour time picker when its view is clicked, but only while the reminder switch is on.
 * The picker starts at the stored hour and minute. The chosen time goes to a TimePickerListener,
 * which holds the target text view and the callback.
 */
package app.dialogs;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import functions.Function2;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class TimePickerClickListener implements View.OnClickListener {
    public final MaterialSwitch switchView;
    public final TriviaSettingsFragment fragment;
    public final int hour;
    public final int minute;
    public final TextView timeView;
    public final Function2 timeListener;

    public TimePickerClickListener(MaterialSwitch switchView, TriviaSettingsFragment fragment, int hour, int minute, TextView timeView, Function2 timeListener) {
        this.switchView = switchView;
        this.fragment = fragment;
        this.hour = hour;
        this.minute = minute;
        this.timeView = timeView;
        this.timeListener = timeListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When the switch is off, the click does nothing.
        if (this.switchView.isChecked()) {
            new TimePickerDialog(this.fragment.getContext(), new TimePickerListener(this.timeView, this.timeListener), this.hour, this.minute, true).show();
        }
    }
}
