/*
 * Dispatches toolbar menu clicks by item id to the fragment's open methods and returns true for
 * the three items it knows; only the premium item also sends an analytics event, through the
 * static TrackerHolder.
 */
package app.home;

import analytics.events.AnalyticsTracker;
import analytics.events.PremiumIconClicked;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import analytics.events.TrackerHolder;

import solsario.cat_sound_android.R;

/**
 * The home toolbar's menu: the premium icon, favorites and settings each open their screen through
 * the fragment.
 */
public final class HomeCallback implements Toolbar.OnMenuItemClickListener {
    public final FunFactsFragment fragment;

    public HomeCallback(FunFactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_premium) {
            AnalyticsTracker tracker = TrackerHolder.tracker;
            // An unset tracker stops the click with an exception, so the premium screen never
            // opens before TrackerHolder.tracker is assigned.
            if (tracker == null) {
                throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
            }
            tracker.trackEvent(new PremiumIconClicked("home", fragment.getPremiumIconType()));
            fragment.openPremium();
            return true;
        }
        if (id == R.id.menu_favorites) {
            fragment.openFavorites();
            return true;
        }
        if (id == R.id.menu_settings) {
            fragment.openSettings();
            return true;
        }
        // false tells the toolbar that the item was not handled here, so another handler may take
        // it.
        return false;
    }
}
