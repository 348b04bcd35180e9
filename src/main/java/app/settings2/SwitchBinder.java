package app.settings2;

import com.google.android.material.materialswitch.MaterialSwitch;

import databinding.PrivacySettingsBinding;

import o.L0_2;

import q4.t_2;

public final class SwitchBinder implements D4.b_2 {
    public final int kind;
    public final ToggleSettingsFragment owner;

    public SwitchBinder(ToggleSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // D4.b_2
    public final Object i(Object obj) {
        // Kinds map to the same switches as in ConsentSwitchListener. The binding must be
        // non-null, so this may run only while the view exists. setChecked notifies listeners only
        // on a real change, so echoing the stored value back does not loop.
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                PrivacySettingsBinding binding = this.owner.binding;
                E4.j.b(binding);
                L0_2 materialSwitch = (MaterialSwitch) binding.dataCollectionSwitch;
                E4.j.b(bool);
                materialSwitch.setChecked(bool.booleanValue());
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                PrivacySettingsBinding binding2 = this.owner.binding;
                E4.j.b(binding2);
                L0_2 materialSwitch2 = (MaterialSwitch) binding2.crashReportingSwitch;
                E4.j.b(bool2);
                materialSwitch2.setChecked(bool2.booleanValue());
                break;
            default:
                Boolean bool3 = (Boolean) obj;
                PrivacySettingsBinding binding3 = this.owner.binding;
                E4.j.b(binding3);
                L0_2 materialSwitch3 = (MaterialSwitch) binding3.personalisedAdsSwitch;
                E4.j.b(bool3);
                materialSwitch3.setChecked(bool3.booleanValue());
                break;
        }
        return t_2.a;
    }
}
