/*
 * Declares a fixed set of remote configuration keys as static constants of a ConfigKey subclass.
 * Each is built with classId 1 and its snake_case key name as the data argument. The constructor
 * only forwards both arguments to the ConfigKey constructor, so any behavior beyond construction
 * comes from that superclass.
 */
package analytics.events;

import config.ConfigKey;

public final class RemoteConfigKey extends ConfigKey {
    /**
     * Each constant is built once when the class is initialized and shared by every user of the
     * field.
     */
    public static final RemoteConfigKey DIALOG_DISPLAY_TIMING = new RemoteConfigKey(1, "dialog_display_timing");
    public static final RemoteConfigKey IN_APP_REVIEW_LOGIC_VERSION = new RemoteConfigKey(1, "in_app_review_logic_version");
    public static final RemoteConfigKey INTERSTITIAL_ALLOWED_TRIGGERS = new RemoteConfigKey(1, "interstitial_allowed_triggers");
    public static final RemoteConfigKey INTERSTITIAL_EVENT_THRESHOLD = new RemoteConfigKey(1, "interstitial_event_threshold");
    public static final RemoteConfigKey INTERSTITIAL_MAX_SHOWN_PER_SESSION = new RemoteConfigKey(1, "interstitial_max_shown_per_session");
    public static final RemoteConfigKey INTERSTITIAL_MIN_INTERVAL_MS = new RemoteConfigKey(1, "interstitial_min_interval_ms");
    public static final RemoteConfigKey NATIVE_AD_DESIGN_VARIANT = new RemoteConfigKey(1, "native_ad_design_variant");
    public static final RemoteConfigKey NOTIFICATION_DIALOG_VARIANT = new RemoteConfigKey(1, "notification_dialog_variant");
    public static final RemoteConfigKey NOTIFICATION_TARGET_HOUR = new RemoteConfigKey(1, "notification_target_hour");
    public static final RemoteConfigKey PREMIUM_ICON_TYPE = new RemoteConfigKey(1, "premium_icon_type");

    public RemoteConfigKey(int classId, Object data) {
        super(classId, data);
    }
}
