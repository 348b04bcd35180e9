package ui.visibility;

import descriptors.PrivateVisibility;
import descriptors.ProtectedVisibility;
import descriptors.PublicVisibility;
import descriptors.Visibilities;
import descriptors.Visibility;

import runtime.Intrinsics;

import util.VisibilityMarker;

public final class PackageVisibility extends Visibility {
    /**
     * Created with the flag false, whereas the protected_static visibility passes true.
     */
    public static final PackageVisibility PACKAGE_VISIBILITY = new PackageVisibility("package", false);

    public PackageVisibility(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final String describe() {
        return "public/*package*/";
    }

    @Override
    public final Visibility getParent() {
        return ProtectedVisibility.INSTANCE;
    }

    @Override
    public final Integer compareVisibility(Visibility visibility) {
        // A null argument throws before any comparison is made.
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // Result rule: 0 for this same instance, 1 against private, and -1 against any
        // other visibility.
        if (this == visibility) {
            return 0;
        }
        // Чтение поля инициализирует класс Visibilities.
        VisibilityMarker visibilityMarker = Visibilities.visibilityMarker;
        // The comparison is by identity, so only the PrivateVisibility singleton counts as private
        // here.
        if (visibility == PrivateVisibility.INSTANCE) {
            return 1;
        }
        return -1;
    }
}
