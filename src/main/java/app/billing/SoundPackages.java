/*
 * Decides whether the running app's own package name is one of a fixed set of twenty names. The
 * static initializer builds the HashSet once, when the class loads, and isSoundPackageInstalled
 * looks up context.getPackageName() in it.
 */
package app.billing;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class SoundPackages {

    public static final Set SOUND_PACKAGES;

    static {
        String[] packageNames = {"exampledev.animalsounds", "solsario.cat_sound_android", "exampledev.roostersounds", "exampledev.babysounds", "exampledev.ambulancesiren", "exampledev.oldtelephonesounds", "exampledev.police_siren_sounds_android", "exampledev.cowsounds", "exampledev.schoolbellsounds", "exampledev.emergencysirensounds", "exampledev.firetrucksirensound", "exampledev.alarmsounds", "exampledev.donkeysounds", "exampledev.dogsounds", "exampledev.car_sounds", "exampledev.gunsounds", "exampledev.fartsounds", "exampledev.whistlesounds", "exampledev.scarysounds", "exampledev.airhornsounds"};
        SOUND_PACKAGES = new HashSet<>(Arrays.asList(packageNames));
    }

    public static final boolean isSoundPackageInstalled(Context context) {
        String strPkg;
        // A null context or a null package name gives false rather than throwing. Matching is
        // exact and case-sensitive, because HashSet.contains compares with String.equals.
        if (context != null) {
            strPkg = context.getPackageName();
            return strPkg != null ? SoundPackages.SOUND_PACKAGES.contains(strPkg) : false;
        } else {
            return false;
        }
    }
}
