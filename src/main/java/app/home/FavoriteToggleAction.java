package app.home;

import B0.u0;

import app.coroutines.E_2;

import analytics.events.AnalyticsTracker;
import analytics.events.SelectContent;

import androidx.lifecycle.g0_2;

import app.ads.AdTrigger;
import app.ads.AdTriggerHandler;
import app.ads.AdType;
import app.billing.PremiumStatus;
import app.holder.SoundHolder;
import app.prompt.UserPrompt;
import app.soundboard.SoundsAdapter;

import com.google.android.gms.internal.measurement.W1_2;

import java.util.Map;

/**
 * Click action for a sound's favorite toggle. It updates the holder view, starts a persistence job
 * on the fragment's lifecycle scope, logs an analytics event and then flips the card's flag.
 */
public final class FavoriteToggleAction implements D4.a_2 {
    public final CardItem viewModel;
    public final u0 loadingState;
    public final SoundsAdapter holder;
    public final int soundId;

    public FavoriteToggleAction(CardItem viewModel, u0 loadingState, SoundsAdapter holder, int soundId) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.holder = holder;
        this.soundId = soundId;
    }

    @Override
    public final Object m() {
        R0.j callback = (R0.j) holder.callback;
        CardItem viewModel = this.viewModel;
        boolean favorite = viewModel.favorite;
        u0 loadingState = this.loadingState;
        int soundId = this.soundId;
        // The flag is read before it is flipped at the end, so true here means the sound is being
        // removed from favorites.
        if (favorite) {
            ((SoundHolder) loadingState).setFavorite(false);
            FunFactsFragment fragment = (FunFactsFragment) callback.A;
            a6.w_2.o(g0_2.g(fragment), E_2.a, 0, new RecordPlayJob(fragment, soundId, null), 2);
            String label = String.valueOf(FunFactsFragment.findSound(fragment, Integer.valueOf(soundId)));
            AnalyticsTracker tracker = W1_2.a;
            if (tracker == null) {
                throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
            }
            tracker.trackEvent(new SelectContent("remove_favorite", label, label));
        } else {
            ((SoundHolder) loadingState).setFavorite(true);
            FunFactsFragment fragment = (FunFactsFragment) callback.A;
            a6.w_2.o(g0_2.g(fragment), E_2.a, 0, new SaveFavoriteJob(fragment, soundId, null), 2);
            String label = String.valueOf(FunFactsFragment.findSound(fragment, Integer.valueOf(soundId)));
            AnalyticsTracker tracker = W1_2.a;
            if (tracker == null) {
                throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
            }
            tracker.trackEvent(new SelectContent("add_favorite", label, label));
            // Ad handling runs only on adding. It also needs the fragment to be attached to an
            // activity and a FAVORITE_ADD ad type to be mapped.
            i.g activity = fragment.h();
            if (activity != null) {
                Map map = fragment.getTriggerAdTypes();
                AdTrigger trigger = AdTrigger.FAVORITE_ADD;
                AdType adType = (AdType) map.get(trigger);
                if (adType != null) {
                    PremiumStatus status = PremiumStatus.INSTANCE;
                    // Premium users get the prompt instead of an ad, and so do non-premium users
                    // whose ad could not be shown.
                    if (!PremiumStatus.isPremium()) {
                        if (((AdTriggerHandler) fragment.adTriggerHandler.getValue()).tryShow(trigger, adType, activity)) {
                            fragment.triggerAdShown = true;
                        } else {
                            new UserPrompt(activity).show();
                        }
                    } else {
                        new UserPrompt(activity).show();
                    }
                }
            }
        }
        // The flag is flipped last. An exception above leaves it unchanged even though the holder
        // view was already updated.
        viewModel.favorite ^= true;
        return q4.t_2.a;
    }
}
