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

import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared checked-change listener. Mode 0 saves the custom reminder days. Any other mode selects a
 * fun-facts category.
 */
public final class ChoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Fragment owner;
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
        switch (mode) {
            // The checked flag is ignored here. The saved set is rebuilt from every day checkbox
            // each time, so the order of toggles does not matter.
            case 0:
                // pending (trivia settings): TriviaSettingsFragment triviaSettingsFragment = (TriviaSettingsFragment) fragment;
                // pending (trivia settings): List days = (List) obj;
                // pending (trivia settings): ReminderPrefs prefs = triviaSettingsFragment.getPrefs();
                // pending (trivia settings): ArrayList checkedPairs = new ArrayList<>();
                // pending (trivia settings): Iterator it = days.iterator();
                // pending (trivia settings): while (it.hasNext()) {
                    // pending (trivia settings): Object next = it.next();
                    // pending (trivia settings): if (((MaterialCheckBox) ((q4.i_2) next).z).isChecked()) {
                        // pending (trivia settings): checkedPairs.add(next);
                    // pending (trivia settings): }
                // pending (trivia settings): }
                // pending (trivia settings): ArrayList dayNumbers = new ArrayList(r4.m_2.P(checkedPairs, 10));
                // pending (trivia settings): Iterator it2 = checkedPairs.iterator();
                // pending (trivia settings): while (it2.hasNext()) {
                    // pending (trivia settings): // Each kept pair carries its day number in A.
                    // pending (trivia settings): dayNumbers.add(Integer.valueOf(((Number) ((q4.i_2) it2.next()).A).intValue()));
                // pending (trivia settings): }
                // pending (trivia settings): Iterable selected = r4.k.I0(dayNumbers);
                // pending (trivia settings): SharedPreferences.Editor editor = prefs.prefs.edit();
                // pending (trivia settings): ArrayList dayStrings = new ArrayList(r4.m_2.P(selected, 10));
                // pending (trivia settings): Iterator it3 = selected.iterator();
                // pending (trivia settings): while (it3.hasNext()) {
                    // pending (trivia settings): // Days are stored as strings because SharedPreferences only holds string sets.
                    // pending (trivia settings): dayStrings.add(String.valueOf(((Number) it3.next()).intValue()));
                // pending (trivia settings): }
                // pending (trivia settings): // With no box ticked this stores an empty set. ReminderPrefs.getCustomDays then
                // pending (trivia settings): // returns that empty set, not the all-week default.
                // pending (trivia settings): editor.putStringSet("custom_days", r4.k.I0(dayStrings));
                // pending (trivia settings): editor.apply();
                return;
            default:
                FunFactsFragment funFactsFragment = (FunFactsFragment) fragment;
                Object soundItem = obj;
                // Only checking a category acts. Unchecking does nothing.
                if (z) {
                    SoundListViewModel mainViewModel = funFactsFragment.getViewModel();
                    SoundCategory categoryItem = (SoundCategory) soundItem;
                    mainViewModel.selectedCategory.postValue(categoryItem.id);
                    // Analytics, scrolling and the ad run only for a user's tap, not while the chips are rebuilt.
                    if (!funFactsFragment.updatingChips) {
                        AnalyticsTracker analyticsTracker = W1_2.a;
                        if (analyticsTracker == null) {
                            // Fails fast when the analytics tracker has not been set, and no event
                            // is dropped silently.
                            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                        }
                        analyticsTracker.trackEvent(new FeatureUsed("category", null, null, null, String.valueOf(categoryItem.id), 510));
                        FunFactsBinding binding = funFactsFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        NestedScrollView nestedScrollView = (NestedScrollView) binding.scrollView;
                        // Scrolls by minus the current offsets, so it lands at 0,0. At x 0, y 420
                        // it scrolls by 0 and -420.
                        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
                        FragmentActivity activity = funFactsFragment.getActivity();
                        // An ad is attempted only when an activity is present, an ad unit is
                        // mapped for CATEGORY, and the user is not ad-free.
                        if (activity != null) {
                            NavigationAction navigationAction = NavigationAction.CATEGORY;
                            AdUnit adUnit = (AdUnit) funFactsFragment.getCategoryMap().get(navigationAction);
                            if (adUnit != null) {
                                if (!AdFreeState.isAdFree()) {
                                    ((FrequencyCapper) funFactsFragment.getNavigationHost().getValue()).tryShow(navigationAction, adUnit, activity);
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
