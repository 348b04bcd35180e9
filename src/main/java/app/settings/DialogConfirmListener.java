package app.settings;

import android.content.DialogInterface;

import analytics.AnalyticsProvider;

import com.google.android.gms.internal.measurement.ResetAnalyticsDataTask;
import com.google.android.gms.internal.measurement.MeasurementClient;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Ref;

import solsario.cat_sound_android.R;

/**
 * The mode fixes what the target must be: a SettingsFragment for mode 0, a Ref.IntRef selection
 * holder otherwise. A mismatched target fails with ClassCastException on click.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogConfirmListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                {
                    SettingsFragment settingsFragment = (SettingsFragment) this.target;
                    MeasurementClient client = AnalyticsProvider.getInstance().client;
                    client.b(new ResetAnalyticsDataTask(client));
                    // The message is shown right after client.b returns, without checking any
                    // outcome.
                    Snackbar.make(settingsFragment.binding.root, R.string.delete_data_done, Snackbar.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Remember the item picked in the single-choice list.
                ((Ref.IntRef) this.target).element = which;
                return;
        }
    }
}
