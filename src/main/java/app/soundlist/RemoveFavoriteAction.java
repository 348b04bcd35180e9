/*
 * Click handler that drops one favorite sound from the list. It removes the row from the adapter's
 * list at once, then deletes the id from the favorites store, rebuilds the view model's items and
 * logs a remove_favorite event. Each instance is bound to one view holder, adapter and sound id.
 */
package app.soundlist;

import androidx.recyclerview.widget.RecyclerView;

import analytics.events.AnalyticsTracker;
import analytics.events.SelectContent;
import app.model.Sound;
import app.soundboard.SoundsAdapter;

import analytics.events.TrackerHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import soundlist.SoundListFragment;

public final class RemoveFavoriteAction implements Function0<Unit> {
    public final RecyclerView.ViewHolder holder;
    public final SoundsAdapter owner;
    public final int soundId;

    public RemoveFavoriteAction(RecyclerView.ViewHolder holder,
                                SoundsAdapter owner, int soundId) {
        this.holder = holder;
        this.owner = owner;
        this.soundId = soundId;
    }

    @Override
    public final Unit invoke() {
        SoundsAdapter adapter = owner;
        List currentList = adapter.getCurrentList();
        RecyclerView.ViewHolder viewHolder = this.holder;
        int i = viewHolder.getBindingAdapterPosition();
        // A position of -1 means the holder is no longer bound to an adapter position, and a stale
        // position past the end is ignored too; in both cases nothing is removed or logged.
        if (i == -1 || i >= currentList.size()) {
            return Unit.INSTANCE;
        }
        // getCurrentList is read-only, so a mutable copy without the row is edited and submitted.
        List list = CollectionsKt.toMutableList(currentList);
        list.remove(i);
        adapter.submitList(list);
        final SoundListFragment fragment = (SoundListFragment) adapter.callback;
        final SoundsViewModel viewModel = fragment.getViewModel();
        // The row is already gone from the adapter; rebuildItems then posts a list built from the
        // stored favorites, which replaces the local edit once it is delivered.
        viewModel.favorites.remove(soundId);
        viewModel.rebuildItems();
        Sound sound = SoundListFragment.findSound(fragment, soundId);
        String s;
        // If the sound is unknown or its text is null, the event is logged with empty strings as
        // both name and id.
        if (sound == null || (s = sound.toString()) == null) {
            s = "";
        }
        AnalyticsTracker tracker = TrackerHolder.tracker;
        if (tracker == null) {
            // Thrown after the list and the store have already changed, so the removal stands even
            // when tracking is not set up.
            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
        }
        tracker.trackEvent(new SelectContent("remove_favorite", s, s));
        return Unit.INSTANCE;
    }
}
