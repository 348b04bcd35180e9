package app.review;

/** Review preferences with their defaults; 0 means no review has been requested yet. */
public enum ReviewPreference {
    LAST_DAY_REQUESTED_REVIEW(0L);

    public final long defaultValue;

    ReviewPreference(long defaultValue) {
        this.defaultValue = defaultValue;
    }
}
