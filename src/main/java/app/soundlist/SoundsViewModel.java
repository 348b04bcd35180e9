/*
 * Builds the favorites screen list by merging the available sounds, loaded native ads and playback
 * state. Each of the three inputs is a source of the combined MediatorLiveData, and any change
 * runs rebuildItems, which walks the stored favorite ids in order, reserves ad slots, attaches
 * each sound and its playing flag, and fills the slots with random ads. uiItems and combined are
 * the same object. Favorites are read in rebuildItems but are not a source, so a change to them
 * shows only after rebuildItems is called.
 */
package app.soundlist;

import adloader.AdUnit;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.cards.CardDraft;
import app.cards.CardType;
import app.favorites.FavoritesRepository;
import app.home.CardItem;
import app.model.Sound;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;

import billing.AdFreeState;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * ViewModel for the favorite sounds list. Combines the sounds, the loaded native ads and the
 * playback state into one flat list of UI items (sound rows and ad slots).
 */
public final class SoundsViewModel extends ViewModel {

    public final FavoritesRepository favorites;

    /**
     * UI-ready list (sound rows + ad rows).
     */
    public final MediatorLiveData<List<CardItem>> uiItems;

    /**
     * Merges sounds, native ads and playback state.
     */
    public final MediatorLiveData<List<CardItem>> combined;

    public final MutableLiveData<Collection<Sound>> sounds = new MutableLiveData<>();
    public final MutableStateFlow<List<NativeAd>> nativeAds =
            StateFlowKt.MutableStateFlow(Collections.emptyList());
    /**
     * Read-only view of nativeAds for consumers; new ad lists are written through nativeAds.
     */
    public final StateFlow<List<NativeAd>> adLoader = FlowKt.asStateFlow(nativeAds);
    public final MutableStateFlow<Map<AdUnit, Boolean>> downloadStates =
            StateFlowKt.MutableStateFlow(Collections.emptyMap());
    /**
     * Starts as STOPPED with no sound, so no sound counts as playing before the first tap.
     */
    public final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>(
            new PlaybackState(PlaybackStatus.STOPPED, null));

    public SoundsViewModel(FavoritesRepository favorites) {
        this.favorites = favorites;
        // Rebuild UI items whenever any input changes
        this.combined = new MediatorLiveData<>();
        combined.addSource(sounds, s -> rebuildItems());
        final LiveData<List<NativeAd>> adsLive =
                FlowLiveDataConversions.asLiveData(nativeAds);
        combined.addSource(adsLive, a -> rebuildItems());
        combined.addSource(playbackState, p -> rebuildItems());
        this.uiItems = combined;
    }

    public final void rebuildItems() {
        final Collection<Sound> sounds = this.sounds.getValue();
        // Nothing is posted until sounds are known; a null or empty collection leaves the previous
        // list in place.
        if (sounds == null || sounds.isEmpty()) return;

        final Iterable favoriteIds = FavoritesRepository.readFavorites(favorites.context);
        final List<CardDraft> entries = new ArrayList<>();
        int position = 0;
        for (Object favoriteId : favoriteIds) {
            final int soundId = ((Number) favoriteId).intValue();
            // Reserve an ad slot before the 4th favorite and every 5th one after it
            if (!AdFreeState.isAdFree() && position % 5 == 3) {
                entries.add(new CardDraft(CardType.EMPTY, null, false));
            }
            entries.add(new CardDraft(CardType.DATA, soundId, false));
            position++;
        }

        // Sounds are indexed by id; a favorite id missing from sounds yields a card with a null
        // sound.
        final Map<Integer, Sound> soundById = new java.util.LinkedHashMap<>();
        for (Sound s : sounds) soundById.put(s.getId(), s);

        final PlaybackState ps = playbackState.getValue();
        // Only a PLAYING state yields an id for the comparison below.
        final Integer playingId = (ps != null && ps.state == PlaybackStatus.PLAYING) ? ps.soundId : null;

        final List<CardItem> items =
                new ArrayList<>(entries.size());
        for (CardDraft e : entries) {
            items.add(new CardItem(
                    e.type,
                    soundById.get(e.soundId),
                    e.favorite,
                    null,
                    java.util.Objects.equals(e.soundId, playingId)
            ));
        }
        final List<CardItem> mutable = CollectionsKt.toMutableList(items);

        final List<NativeAd> ads = nativeAds.getValue();
        if (ads != null && !ads.isEmpty()) {
            // Each EMPTY slot gets its own random pick from the loaded ads, so one ad can fill
            // several slots; with no ads loaded, the EMPTY items are posted unchanged.
            for (int idx = 0; idx < mutable.size(); idx++) {
                final CardItem item = mutable.get(idx);
                if (item.type == CardType.EMPTY) {
                    mutable.set(idx, CardItem.copy(
                            item,
                            CollectionsKt.random(ads, Random.Default),
                            false,
                            22
                    ));
                }
            }
        }

        // postValue can be called off the main thread; observers get the list later, and only the
        // latest of several quick posts.
        this.uiItems.postValue(mutable);
    }

}
