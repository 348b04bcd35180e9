package analytics.events;

public final class NativeAdImpression implements AnalyticsEvent {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof NativeAdImpression;
        }
        return true;
    }

    // Every instance carries the same fixed event name, so the hash is constant.
    @Override
    public final int hashCode() {
        return -2079087235;
    }

    @Override
    public final String toString() {
        return "CustomEvent(eventName=native_ad_impression)";
    }
}
