/*
 * Feeds the tab-based base fragment from the cat sound catalogue. It makes one tab per CatCategory
 * constant, and each tab's item ids come from that category's sounds. Every item id is turned into
 * a label, image and name through CatSoundLookup. An id with no matching sound yields an empty
 * string or null instead of failing. Both navigate methods act only while the nav controller's
 * current destination has one fixed id, so a tap that arrives after leaving that destination does
 * nothing.
 */
package solsario.cat_sound_android.ui.cat;

import base.BaseTabFragment;
import base.TabItem;

import collections.CollectionUtils;
import collections.ListUtils;

import helpers.FragmentHelper;

import navigation.NavController;
import navigation.NavDestination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lookup.CatSoundLookup;

import model.CatCategory;
import model.CatSound;

public final class HomeFragment extends BaseTabFragment {
    @Override
    public final String getBannerAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000001";
    }

    @Override
    public final String getInterstitialAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000002";
    }

    @Override
    public final String getFragmentKey() {
        return "cat_fragment";
    }

    @Override
    public final String getFragmentName() {
        return "CatFragment";
    }

    @Override
    public final List getTabs() {
        // Builds one TabItem per CatCategory, in the order values() returns them, from the
        // constant's id, title resource and name(). The list is presized to the number of
        // constants, so it never grows while being filled.
        int i = 0;
        CatCategory[] values = CatCategory.values();
        ArrayList arrayList = new ArrayList(values.length);
        int length = values.length;
        while (i < length) {
            CatCategory catCategory = values[i];
            arrayList.add(new TabItem(catCategory.id, catCategory.titleRes, catCategory.name()));
            i++;
        }
        return arrayList;
    }

    @Override
    public final String getItemLabel(Integer num) {
        CatSound.Companion.getClass();
        // A null result, for an id no sound has, gives an empty label rather than null.
        CatSound byId = CatSoundLookup.findById(num);
        return byId != null ? byId.label : "";
    }

    @Override
    public final Integer getItemImageRes(Integer num) {
        CatSound.Companion.getClass();
        // Returns null, not a fallback resource, when no sound matches, so callers must cope with
        // a missing image.
        CatSound byId = CatSoundLookup.findById(num);
        if (byId != null) {
            return Integer.valueOf(byId.imageRes);
        }
        return null;
    }

    @Override
    public final String getItemName(Integer num) {
        CatSound.Companion.getClass();
        // Uses the sound's constant name; the empty string covers both an unknown id and a null
        // name.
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
    public final void navigateToCatSounds() {
        NavController navControllerRequireView = FragmentHelper.navControllerRequireView(this);
        NavDestination currentDestination = navControllerRequireView.getCurrentDestination();
        // Navigation happens only when the current destination exists and its id is 2131296636; a
        // null destination or any other id returns silently, so repeated or late taps cannot
        // navigate from elsewhere.
        if (currentDestination == null || currentDestination.id != 2131296636) {
            return;
        }
        navControllerRequireView.navigate(2131296314);
    }

    @Override
    public final void navigateToCatFavorites() {
        NavController navControllerRequireView = FragmentHelper.navControllerRequireView(this);
        NavDestination currentDestination = navControllerRequireView.getCurrentDestination();
        // Same guard as navigateToCatSounds on destination 2131296636, differing only in the
        // target 2131296315.
        if (currentDestination == null || currentDestination.id != 2131296636) {
            return;
        }
        navControllerRequireView.navigate(2131296315);
    }

    // Ids of the sounds in the category with the given id, or an empty list if there is none.
    @Override
    public final List getItemIdsForCategory(int i) {
        CatCategory.Companion.getClass();
        // Linear scan for the first category whose id equals i; with no match the loop ends with
        // catCategory null, e.g. an id no constant carries, and the shared empty list is returned.
        CatCategory[] categoryArrValues = CatCategory.values();
        int length = categoryArrValues.length;
        int i3 = 0;
        CatCategory catCategory;
        while (true) {
            if (i3 >= length) {
                catCategory = null;
                break;
            }
            catCategory = categoryArrValues[i3];
            if (catCategory.id == i) {
                break;
            }
            i3++;
        }
        if (catCategory == null) {
            return ListUtils.empty;
        }
        Iterable iterable = catCategory.items;
        // Maps each CatSound in the category's items to its boxed id, keeping item order; the list
        // is presized with collectionSizeOrDefault, which falls back to 10 when it cannot take the
        // size from items.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((CatSound) it.next()).id));
        }
        return arrayList;
    }
}
