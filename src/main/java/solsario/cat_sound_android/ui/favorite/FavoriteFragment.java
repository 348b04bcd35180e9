/*
 * Tells the favourites base fragment how to show a saved sound id: label, image and name come from
 * CatSoundLookup. An id with no matching sound gives an empty string or null. Its one navigation
 * moves from destination 2131296634 to 2131296636, the same id HomeFragment requires as current,
 * and does nothing from any other destination.
 */
package solsario.cat_sound_android.ui.favorite;

import favorites.BaseFavoritesFragment;

import helpers.FragmentHelper;

import navigation.NavController;
import navigation.NavDestination;

import lookup.CatSoundLookup;

import model.CatSound;

public final class FavoriteFragment extends BaseFavoritesFragment {
    @Override
    public final String getBannerAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000001";
    }

    @Override
    public final String getInterstitialAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000002";
    }

    @Override
    public final String getItemLabel(Integer num) {
        CatSound.Companion.getClass();
        // An id with no sound gives an empty label, so a stale favourite still renders without
        // throwing.
        CatSound byId = CatSoundLookup.findById(num);
        return byId != null ? byId.label : "";
    }

    @Override
    public final Integer getItemImageRes(Integer num) {
        CatSound.Companion.getClass();
        // Null signals no image for an unknown id; callers must handle it.
        CatSound byId = CatSoundLookup.findById(num);
        if (byId != null) {
            return Integer.valueOf(byId.imageRes);
        }
        return null;
    }

    @Override
    public final String getItemName(Integer num) {
        CatSound.Companion.getClass();
        CatSound byId = CatSoundLookup.findById(num);
        if (byId != null) {
            String name = byId.name();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    @Override
    public final void navigateToCatFragment() {
        NavController navControllerRequireView = FragmentHelper.navControllerRequireView(this);
        NavDestination currentDestination = navControllerRequireView.getCurrentDestination();
        // A null current destination or any id other than 2131296634 skips navigation, so the call
        // is a no-op unless this screen is where the controller currently is.
        if (currentDestination == null || currentDestination.id != 2131296634) {
            return;
        }
        navControllerRequireView.navigate(2131296636);
    }
}
