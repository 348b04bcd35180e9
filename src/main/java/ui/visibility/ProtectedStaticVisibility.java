package ui.visibility;

import descriptors.ProtectedVisibility;
import descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
    /**
     * Shared single instance. It passes true to Visibility, where package visibility passes false.
     */
    public static final ProtectedStaticVisibility PROTECTED_STATIC_VISIBILITY = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final String describe() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility getParent() {
        return ProtectedVisibility.INSTANCE;
    }
}
