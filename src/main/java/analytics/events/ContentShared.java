/*
 * Immutable value holding the platform a piece of content was shared to and a timestamp string,
 * with value equality over both fields. Neither field is checked at construction, so either may be
 * null, and equals, hashCode and toString all accept that.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class ContentShared implements AnalyticsEvent {
    public final String sharePlatform;
    public final String timestamp;

    public ContentShared(String sharePlatform, String timestamp) {
        this.sharePlatform = sharePlatform;
        this.timestamp = timestamp;
    }

    public final String getSharePlatform() {
        return this.sharePlatform;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentShared)) {
            return false;
        }
        ContentShared contentShared = (ContentShared) other;
        return Intrinsics.areEqual(this.sharePlatform, contentShared.sharePlatform) && Intrinsics.areEqual(this.timestamp, contentShared.timestamp);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so two instances with both fields null hash to 0 and compare
        // equal.
        return ((this.sharePlatform == null ? 0 : this.sharePlatform.hashCode()) * 31) + (this.timestamp == null ? 0 : this.timestamp.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentShared(sharePlatform=" + this.sharePlatform + ", timestamp=" + this.timestamp + ')';
    }
}
