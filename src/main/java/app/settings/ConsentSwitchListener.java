/*
 * Reacts to a privacy switch being toggled, with the kind chosen at construction selecting data
 * collection (0), crash reporting (1) or personalised ads (any other value). Each branch sets the
 * view model's LiveData and stores the value under the matching preference key. The first two
 * branches also change the collection setting of the analytics or crash reporting client, so
 * screen, stored preference and client settings move together.
 */
package app.settings;

import android.widget.CompoundButton;

import analytics.AnalyticsProvider;
import analytics.events.CrashReporter;

import com.google.android.gms.internal.measurement.SetCollectionEnabledTask;
import com.google.android.gms.internal.measurement.MeasurementClient;

public final class ConsentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ToggleSettingsFragment owner;

    public ConsentSwitchListener(ToggleSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                PrivacyViewModel viewModel = this.owner.getViewModel();
                // The preference keys here must match those read by PrivacyViewModel, or the
                // stored value is lost on the next launch.
                viewModel.dataCollectionState.setValue(checked);
                viewModel.consent.preferences.putBoolean("preference_key_data_collection", checked);
                MeasurementClient measurement = AnalyticsProvider.getInstance().client;
                Boolean enabled = checked;
                // Null check on the client before the task is queued.
                measurement.getClass();
                // The collection change is handed to the client's b as a task rather than applied
                // here.
                measurement.b(new SetCollectionEnabledTask(measurement, enabled, 1));
                return;
            case 1:
                PrivacyViewModel viewModel2 = this.owner.getViewModel();
                viewModel2.crashReportingState.setValue(checked);
                viewModel2.consent.preferences.putBoolean("preference_key_crash_reporting", checked);
                CrashReporter.setCollectionEnabled(checked);
                return;
            default:
                PrivacyViewModel viewModel3 = this.owner.getViewModel();
                viewModel3.adsState.setValue(checked);
                // Ads consent is only stored and published; no client call is made for it here.
                viewModel3.consent.preferences.putBoolean("preference_key_personalised_ads", checked);
                return;
        }
    }
}
