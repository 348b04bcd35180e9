/*
 * Immutable record of opening the premium screen, keyed only by a required entry-point string. Its
 * equality and hash are those of that string.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumScreenView implements AnalyticsEvent {
    public final String entryPoint;

    public PremiumScreenView(String entryPoint) {
        // A null entry point is rejected by throwing, which lets hashCode use the string without a
        // null branch.
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        this.entryPoint = entryPoint;
    }

    public final String getEntryPoint() {
        return this.entryPoint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PremiumScreenView) && Intrinsics.areEqual(this.entryPoint, ((PremiumScreenView) other).entryPoint);
    }

    @Override
    public final int hashCode() {
        return this.entryPoint.hashCode();
    }

    @Override
    public final String toString() {
        return "PremiumScreenView(entryPoint=" + this.entryPoint + ')';
    }
}
