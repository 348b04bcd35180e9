/*
 * Binds an already inflated settings layout. bind takes a root view and resolves the toolbar, the
 * title, every settings row and the premium header by id, once, into final fields. It never
 * inflates, so the caller must pass a view whose tree holds these ids. A missing id leaves its
 * field null. A view found under an id but of another type throws ClassCastException on
 * assignment.
 */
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
    public final TextView titleView;
    /** The version row. */
    public final SettingsComponentView versionItem;
    /** Restore the original ringtones. */
    public final SettingsComponentView revertRingtoneItem;
    /** Theme. */
    public final SettingsComponentView themeItem;
    /** Rate the app. */
    public final SettingsComponentView reviewItem;
    /** Share the app. */
    public final SettingsComponentView shareItem;
    /** Privacy policy. */
    public final SettingsComponentView privacyPolicyItem;
    /** Privacy settings (consent sheet). */
    public final SettingsComponentView privacyItem;
    /** Delete analytics data. */
    public final SettingsComponentView deleteDataItem;
    /** Open-source licenses. */
    public final SettingsComponentView openSourceLicensesItem;
    /** Sound and image licenses. */
    public final SettingsComponentView soundImageLicensesItem;
    /** Send feedback. */
    public final SettingsComponentView feedbackItem;
    /**
     * The header above the premium rows, found under settings_premium_header.
     */
    public final SettingsTitleView soundPackageHeader;
    /** Gift. */
    public final SettingsComponentView soundPackageItem;
    /** Subscription. */
    public final SettingsComponentView installSoundPackageItem;
    /** The row with a switch. */
    public final SettingsComponentView ringtoneSwitchItem;

    /**
     * Root is kept as a plain View, so any layout type works, and every lookup searches its whole
     * subtree.
     */
    private SettingsFragmentBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.settings_toolbar);
        titleView = root.findViewById(R.id.settings_title);
        versionItem = root.findViewById(R.id.settings_version);
        revertRingtoneItem = root.findViewById(R.id.settings_revert_ringtone);
        themeItem = root.findViewById(R.id.settings_theme);
        reviewItem = root.findViewById(R.id.settings_review);
        shareItem = root.findViewById(R.id.settings_share);
        privacyPolicyItem = root.findViewById(R.id.settings_privacy_policy);
        privacyItem = root.findViewById(R.id.settings_privacy);
        deleteDataItem = root.findViewById(R.id.settings_delete_data);
        openSourceLicensesItem = root.findViewById(R.id.settings_open_source_licenses);
        soundImageLicensesItem = root.findViewById(R.id.settings_sound_image_licenses);
        feedbackItem = root.findViewById(R.id.settings_feedback);
        soundPackageHeader = root.findViewById(R.id.settings_premium_header);
        // The field names differ from the ids: soundPackageItem takes the gift row and
        // installSoundPackageItem takes the subscription row. Code that uses these fields by name
        // gets those rows.
        soundPackageItem = root.findViewById(R.id.settings_gift);
        installSoundPackageItem = root.findViewById(R.id.settings_subscription);
        ringtoneSwitchItem = root.findViewById(R.id.settings_switch);
    }

    /**
     * Wraps a root the caller has already inflated. Calling it twice on one root builds two
     * bindings over the same views.
     */
    public static SettingsFragmentBinding bind(View root) {
        return new SettingsFragmentBinding(root);
    }
}
