/*
 * Passes a copy of its int sequence to s5.a_2, so later changes to the caller's array don't reach
 * it; CURRENT is 1, 0, 7.
 */
package metadata;

import E4.j;

import java.util.Arrays;

public final class MetadataVersion extends s5.a_2 {

    public static final MetadataVersion CURRENT = new MetadataVersion(1, 0, 7);

    static {
        new MetadataVersion();
    }

    public MetadataVersion(int... elements) {
        super(Arrays.copyOf(elements, elements.length));
        j.e(elements, "numbers");
    }
}
