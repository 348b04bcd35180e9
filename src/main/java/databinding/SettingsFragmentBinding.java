package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import solsario.cat_sound_android.R;
import solsario.feature_settings.SettingsComponentView;
import solsario.feature_settings.SettingsTitleView;

/**
 * The views of the settings screen (layout 0x7f0d003b). The row fields keep the names the screen
 * uses; the comments say which row each is.
 */
public final class SettingsFragmentBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final TextView hiddenView;
    /** The version row. */
    public final SettingsComponentView switchView;
    /** Restore the original ringtones. */
    public final SettingsComponentView crashlyticsItem;
    /** Theme. */
    public final SettingsComponentView signOutItem;
    /** Rate the app. */
    public final SettingsComponentView aboutItem;
    /** Share the app. */
    public final SettingsComponentView pipModeItem;
    /** Privacy policy. */
    public final SettingsComponentView chartTypeItem;
    /** Privacy settings (consent sheet). */
    public final SettingsComponentView displaySpeedItem;
    /** Delete analytics data. */
    public final SettingsComponentView foregroundItem;
    /** Open-source licenses. */
    public final SettingsComponentView speedFencesItem;
    /** Sound and image licenses. */
    public final SettingsComponentView contactInfoItem;
    /** Send feedback. */
    public final SettingsComponentView logsItem;
    public final SettingsTitleView soundPackageHeader;
    /** Gift. */
    public final SettingsComponentView soundPackageItem;
    /** Subscription. */
    public final SettingsComponentView installSoundPackageItem;
    /** The row with a switch. */
    public final SettingsComponentView pipPreferenceItem;

    private SettingsFragmentBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.settings_toolbar);
        hiddenView = root.findViewById(R.id.settings_title);
        switchView = root.findViewById(R.id.settings_version);
        crashlyticsItem = root.findViewById(R.id.settings_revert_ringtone);
        signOutItem = root.findViewById(R.id.settings_theme);
        aboutItem = root.findViewById(R.id.settings_review);
        pipModeItem = root.findViewById(R.id.settings_share);
        chartTypeItem = root.findViewById(R.id.settings_privacy_policy);
        displaySpeedItem = root.findViewById(R.id.settings_privacy);
        foregroundItem = root.findViewById(R.id.settings_delete_data);
        speedFencesItem = root.findViewById(R.id.settings_open_source_licenses);
        contactInfoItem = root.findViewById(R.id.settings_sound_image_licenses);
        logsItem = root.findViewById(R.id.settings_feedback);
        soundPackageHeader = root.findViewById(R.id.settings_premium_header);
        soundPackageItem = root.findViewById(R.id.settings_gift);
        installSoundPackageItem = root.findViewById(R.id.settings_subscription);
        pipPreferenceItem = root.findViewById(R.id.settings_switch);
    }

    public static SettingsFragmentBinding bind(View root) {
        return new SettingsFragmentBinding(root);
    }
}
