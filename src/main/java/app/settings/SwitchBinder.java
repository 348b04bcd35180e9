/*
 * Observes one privacy LiveData and mirrors its value onto the matching switch in the owner's
 * settings binding. Kind 0 drives the data collection switch, 1 crash reporting, and any other
 * value personalised ads.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.materialswitch.MaterialSwitch;

import databinding.PrivacySettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchBinder implements Observer<Object> {
    public final int kind;
    public final ToggleSettingsFragment owner;

    public SwitchBinder(ToggleSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The owner's binding must be set when a value arrives; a null binding or a null
                // value throws from checkNotNull.
                PrivacySettingsBinding binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                SwitchCompat materialSwitch = (MaterialSwitch) binding.dataCollectionSwitch;
                Intrinsics.checkNotNull(bool);
                // setChecked fires the switch's change listener only when the state actually
                // changes, so replaying the same value does not store it again.
                materialSwitch.setChecked(bool.booleanValue());
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                PrivacySettingsBinding binding2 = this.owner.binding;
                Intrinsics.checkNotNull(binding2);
                SwitchCompat materialSwitch2 = (MaterialSwitch) binding2.crashReportingSwitch;
                Intrinsics.checkNotNull(bool2);
                materialSwitch2.setChecked(bool2.booleanValue());
                break;
            default:
                Boolean bool3 = (Boolean) obj;
                PrivacySettingsBinding binding3 = this.owner.binding;
                Intrinsics.checkNotNull(binding3);
                SwitchCompat materialSwitch3 = (MaterialSwitch) binding3.personalisedAdsSwitch;
                Intrinsics.checkNotNull(bool3);
                materialSwitch3.setChecked(bool3.booleanValue());
                break;
        }
    }
}
