package app.settings2;

public abstract class AttributeIds {
    public static final int[] accentAttributes = {2130969729};
    /**
     * The only entry of accentAttributes is also the last entry here.
     */
    public static final int[] themeAttributes = {2130969120, 2130969601, 2130969614, 2130969729};
}
