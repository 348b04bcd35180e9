/*
 * Shows a time chosen in a TimePickerDialog on a label and forwards it to a two-argument callback
 * such as HourMinuteSaver.
 */
package app.dialogs;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Arrays;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final TextView timeLabel;
    public final D4.c_2 timeCallback;

    public TimePickerListener(TextView textView, D4.c_2 callback) {
        this.timeLabel = textView;
        this.timeCallback = callback;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Both parts are zero-padded: 7 and 5 become "07:05", and 18 and 30 become "18:30".
        String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        this.timeLabel.setText(time);
        // The label is updated before the callback runs.
        this.timeCallback.l(Integer.valueOf(hourOfDay), Integer.valueOf(minute));
    }
}
