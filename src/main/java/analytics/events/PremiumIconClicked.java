/*
 * Immutable record of a tap on a premium icon, holding an optional placement and a required icon
 * type, with value equality over both.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumIconClicked implements AnalyticsEvent {
    public final String placement;
    public final String iconType;

    public PremiumIconClicked(String placement, String iconType) {
        // Only iconType is checked; placement may be null.
        Intrinsics.checkNotNullParameter(iconType, "iconType");
        this.placement = placement;
        this.iconType = iconType;
    }

    public final String getIconType() {
        return this.iconType;
    }

    public final String getPlacement() {
        return this.placement;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumIconClicked)) {
            return false;
        }
        PremiumIconClicked premiumIconClicked = (PremiumIconClicked) other;
        return Intrinsics.areEqual(this.placement, premiumIconClicked.placement) && Intrinsics.areEqual(this.iconType, premiumIconClicked.iconType);
    }

    @Override
    public final int hashCode() {
        // A null placement contributes 0, so the hash then reduces to the icon type's hash.
        // iconType needs no null branch because the constructor rejected null.
        return ((this.placement == null ? 0 : this.placement.hashCode()) * 31) + this.iconType.hashCode();
    }

    @Override
    public final String toString() {
        return "PremiumIconClicked(placement=" + this.placement + ", iconType=" + this.iconType + ')';
    }
}
