/*
 * Handles check changes for two unrelated screens, picked by mode. Mode 0 serves the trivia
 * settings day checkboxes: on any change it rereads every box in the payload list, keeps the day
 * numbers of the checked ones and rewrites the whole "custom_days" string set in the fragment's
 * ReminderPrefs. Any other mode serves a fun-facts category chip. Becoming checked posts the
 * SoundCategory id to the view model. Only outside a chip rebuild does it also log an analytics
 * event, scroll the list to its top and possibly show a capped ad. Unchecking does nothing in that
 * mode.
 */
package app.dialogs;

import adloader.AdUnit;
import adloader.FrequencyCapper;
import adloader.NavigationAction;
import analytics.events.AnalyticsTracker;
import analytics.events.FeatureUsed;
import app.home.FunFactsFragment;
import app.home.SoundListViewModel;
import app.databinding.FunFactsBinding;

import billing.AdFreeState;

import catalog.SoundCategory;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.events.TrackerHolder;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cast to TriviaSettingsFragment in mode 0 and to FunFactsFragment in every other mode, so the
     * mode given to the constructor must match the fragment passed.
     */
    public final Fragment owner;
    /**
     * In mode 0 a List of Pair(MaterialCheckBox, day number); in every other mode the
     * SoundCategory of this chip.
     */
    public final Object payload;
    public final int mode;

    public ChoiceCheckListener(Fragment fragment, Object obj, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.payload = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int mode = this.mode;
        Object obj = this.payload;
        Fragment fragment = this.owner;
        // Mode 0 ignores the new checked state z, because it rebuilds the saved set from all boxes
        // rather than from the one that changed.
        switch (mode) {
            case 0:
                TriviaSettingsFragment triviaSettingsFragment = (TriviaSettingsFragment) fragment;
                List days = (List) obj;
                ReminderPrefs prefs = triviaSettingsFragment.getPrefs();
                ArrayList checkedPairs = new ArrayList<>();
                Iterator it = days.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // The pair's first is the checkbox; boxes that are not checked right now are
                    // dropped.
                    if (((MaterialCheckBox) ((Pair) next).getFirst()).isChecked()) {
                        checkedPairs.add(next);
                    }
                }
                // collectionSizeOrDefault presizes the list to the size of the filtered list.
                ArrayList dayNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkedPairs, 10));
                Iterator it2 = checkedPairs.iterator();
                while (it2.hasNext()) {
                    // Each kept pair carries its day number as its second.
                    dayNumbers.add(Integer.valueOf(((Number) ((Pair) it2.next()).getSecond()).intValue()));
                }
                // toSet drops repeated day numbers, so two boxes sharing a number save it once.
                Iterable selected = CollectionsKt.toSet(dayNumbers);
                SharedPreferences.Editor editor = prefs.prefs.edit();
                ArrayList dayStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
                Iterator it3 = selected.iterator();
                while (it3.hasNext()) {
                    dayStrings.add(String.valueOf(((Number) it3.next()).intValue()));
                }
                // Days are stored as strings because SharedPreferences holds only string sets, and
                // ReminderPrefs.getCustomDays parses them back. With days 1, 3 and 5 checked this
                // writes {"1","3","5"}. With none checked it writes an empty set, which
                // getCustomDays returns as empty instead of falling back to all seven days.
                editor.putStringSet("custom_days", CollectionsKt.toSet(dayStrings));
                editor.apply();
                return;
            default:
                FunFactsFragment funFactsFragment = (FunFactsFragment) fragment;
                Object soundItem = obj;
                if (z) {
                    SoundListViewModel mainViewModel = funFactsFragment.getViewModel();
                    SoundCategory categoryItem = (SoundCategory) soundItem;
                    mainViewModel.selectedCategory.postValue(categoryItem.id);
                    // Analytics, scrolling and the ad run only for a user's tap, not while the chips are rebuilt.
                    if (!funFactsFragment.updatingChips) {
                        // The shared tracker must be set before any tap; otherwise this throws
                        // IllegalStateException.
                        AnalyticsTracker analyticsTracker = TrackerHolder.tracker;
                        if (analyticsTracker == null) {
                            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                        }
                        analyticsTracker.trackEvent(new FeatureUsed("category", null, null, null, String.valueOf(categoryItem.id), 510));
                        FunFactsBinding binding = funFactsFragment.binding;
                        if (binding == null) {
                            // Throws when the binding is not set, so the throw null below is never
                            // reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        NestedScrollView nestedScrollView = (NestedScrollView) binding.scrollView;
                        // Scrolling by the negative of the current offsets lands at (0, 0); with
                        // scrollY at 480 it scrolls by -480.
                        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
                        FragmentActivity activity = funFactsFragment.getActivity();
                        // A detached fragment has no activity, so no ad is attempted.
                        if (activity != null) {
                            NavigationAction navigationAction = NavigationAction.CATEGORY;
                            // An ad is possible only for a category with an ad unit mapped to
                            // NavigationAction.CATEGORY, and only for users who are not ad-free;
                            // tryShow on the frequency capper makes the final decision.
                            AdUnit adUnit = (AdUnit) funFactsFragment.getTriggerMap().get(navigationAction);
                            if (adUnit != null) {
                                if (!AdFreeState.isAdFree()) {
                                    ((FrequencyCapper) funFactsFragment.getFrequencyCapper().getValue()).tryShow(navigationAction, adUnit, activity);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
