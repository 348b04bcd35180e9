/*
 * Immutable record of leaving the premium screen, holding the exit point and the time spent on the
 * screen as a long, with equality and hash over both.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumScreenClosed implements AnalyticsEvent {
    public final long durationOnScreen;
    public final String exitPoint;

    /**
     * Neither argument is checked, and the parameter order (exitPoint, durationOnScreen) differs
     * from the field order.
     */
    public PremiumScreenClosed(String exitPoint, long durationOnScreen) {
        this.durationOnScreen = durationOnScreen;
        this.exitPoint = exitPoint;
    }

    public final long getDurationOnScreen() {
        return this.durationOnScreen;
    }

    public final String getExitPoint() {
        return this.exitPoint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumScreenClosed)) {
            return false;
        }
        PremiumScreenClosed premiumScreenClosed = (PremiumScreenClosed) other;
        return this.durationOnScreen == premiumScreenClosed.durationOnScreen && Intrinsics.areEqual(this.exitPoint, premiumScreenClosed.exitPoint);
    }

    @Override
    public final int hashCode() {
        // exitPoint is hashed directly, so hashCode expects a non-null exit point; equals compares
        // it null-safely.
        return (Long.hashCode(this.durationOnScreen) * 31) + this.exitPoint.hashCode();
    }

    @Override
    public final String toString() {
        return "PremiumScreenClosed(durationOnScreen=" + this.durationOnScreen + ", exitPoint=" + this.exitPoint + ')';
    }
}
