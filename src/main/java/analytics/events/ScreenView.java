/*
 * Immutable record of a screen being shown, keyed by its screen name. toString also reports a
 * content id and a previous screen name that have no fields and always read null.
 */
package analytics.events;

public final class ScreenView implements AnalyticsEvent {
    public final String screenName;

    public ScreenView(String screenName) {
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScreenView) {
                ScreenView screenView = (ScreenView) other;
                if (this.screenName.equals(screenView.screenName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // screenName is hashed without a null branch, as in equals, so both methods expect a
        // non-null name.
        return this.screenName.hashCode() * 961;
    }

    @Override
    public final String toString() {
        return "ScreenView(screenName=" + this.screenName + ", contentId=null, previousScreenName=null)";
    }
}
