/*
 * Click action that flips a sound card between favorite and not favorite. It updates the holder at
 * once and starts a coroutine on the fragment's lifecycle scope to persist the change:
 * RecordPlayJob for a removal, SaveFavoriteJob for an add. It then logs a remove_favorite or
 * add_favorite event labelled with the looked-up sound. Adding also offers the FAVORITE_ADD ad
 * through the fragment's frequency capper when that trigger has an ad unit and the user is not
 * ad-free.
 */
package app.home;

import analytics.events.AnalyticsTracker;
import analytics.events.SelectContent;

import adloader.AdUnit;
import adloader.FrequencyCapper;
import adloader.NavigationAction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

// pending (review): import app.review.InAppReviewHelper;

import billing.AdFreeState;

import holders.SoundCardViewHolder;
import app.soundboard.SoundsAdapter;

import analytics.events.TrackerHolder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FavoriteToggleAction implements Function0<Object> {
    public final CardItem viewModel;
    public final RecyclerView.ViewHolder viewHolder;
    public final SoundsAdapter adapter;
    public final int soundId;

    public FavoriteToggleAction(CardItem viewModel, RecyclerView.ViewHolder viewHolder, SoundsAdapter adapter, int soundId) {
        this.viewModel = viewModel;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.soundId = soundId;
    }

    @Override
    public final Object invoke() {
        // The adapter's callback must be a FunFactsFragment; any other callback type fails this
        // cast with ClassCastException.
        FunFactsFragment callback = (FunFactsFragment) adapter.callback;
        CardItem viewModel = this.viewModel;
        boolean favorite = viewModel.favorite;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        int soundId = this.soundId;
        // The branch follows the flag as it was before this click; the flag itself changes only at
        // the end.
        if (favorite) {
            ((SoundCardViewHolder) viewHolder).setFavorite(false);
            FunFactsFragment fragment = callback;
            // Persistence runs on the default dispatcher and is bound to the fragment's lifecycle
            // scope. Neither the holder update nor the analytics event waits for it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordPlayJob(fragment, soundId, null));
            // String.valueOf turns a null lookup result into the text "null" instead of throwing.
            String label = String.valueOf(FunFactsFragment.findSoundById(fragment, soundId));
            AnalyticsTracker tracker = TrackerHolder.tracker;
            // An unset tracker throws here after the holder has changed and the job has started,
            // so the flag flip at the end is skipped.
            if (tracker == null) {
                throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
            }
            tracker.trackEvent(new SelectContent("remove_favorite", label, label));
        } else {
            ((SoundCardViewHolder) viewHolder).setFavorite(true);
            FunFactsFragment fragment = callback;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveFavoriteJob(fragment, soundId, null));
            String label = String.valueOf(FunFactsFragment.findSoundById(fragment, soundId));
            AnalyticsTracker tracker = TrackerHolder.tracker;
            if (tracker == null) {
                throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
            }
            tracker.trackEvent(new SelectContent("add_favorite", label, label));
            FragmentActivity activity = fragment.getActivity();
            // A fragment without an activity attempts no ad.
            if (activity != null) {
                Map map = fragment.getTriggerMap();
                NavigationAction trigger = NavigationAction.FAVORITE_ADD;
                AdUnit adType = (AdUnit) map.get(trigger);
                if (adType != null) {
                    if (!AdFreeState.isAdFree()) {
                        // triggerAdShown is set only when tryShow reports true; in every other
                        // case nothing further happens here.
                        if (((FrequencyCapper) fragment.getFrequencyCapper().getValue()).tryShow(trigger, adType, activity)) {
                            fragment.triggerAdShown = true;
                        } else {
                            // pending (review): new InAppReviewHelper(activity).requestReview();
                        }
                    } else {
                        // pending (review): new InAppReviewHelper(activity).requestReview();
                    }
                }
            }
        }
        // XOR with true inverts the stored flag, so the next click on this item takes the other
        // branch.
        viewModel.favorite ^= true;
        return Unit.INSTANCE;
    }
}
