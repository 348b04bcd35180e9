/*
 * Keeps the privacy sheet's root and its three consent switches exactly as passed in, without
 * inflating or looking anything up. No switch state is stored here; the checked values live in the
 * MaterialSwitch views themselves.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

/** The switches of the privacy consent sheet (layout 0x7f0d005d). */
public final class PrivacySettingsBinding {
    public final ConstraintLayout root;
    public final MaterialSwitch dataCollectionSwitch;
    public final MaterialSwitch crashReportingSwitch;
    public final MaterialSwitch personalisedAdsSwitch;

    public PrivacySettingsBinding(ConstraintLayout root, MaterialSwitch dataCollectionSwitch,
            MaterialSwitch crashReportingSwitch, MaterialSwitch personalisedAdsSwitch) {
        this.root = root;
        this.dataCollectionSwitch = dataCollectionSwitch;
        this.crashReportingSwitch = crashReportingSwitch;
        this.personalisedAdsSwitch = personalisedAdsSwitch;
    }
}
