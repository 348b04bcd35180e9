package app.soundlist;

import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.l0_2;

import app.ads.AdManager;
import app.data.SoundRepository;
import app.favorites.FavoritesStore;
import app.items.ItemKind;
import app.items.ListEntry;
import app.model.Sound;
import app.playback.PlayState;
import app.playback.PlaybackState;

import com.google.android.gms.ads.nativead.NativeAd;

import d6.A_2;
import d6.E_2;
import d6.I_2;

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
public final class SoundsViewModel extends l0_2 {

    public final SoundRepository repository;
    public final FavoritesStore favorites;

    /**
     * UI-ready list (sound rows + ad rows).
     */
    public final N_2 uiItems;

    /**
     * Merges sounds, native ads and playback state.
     */
    public final N_2 combined;

    public final O_2 sounds = new O_2();
    public final I_2 nativeAds =
            E_2.a(Collections.emptyList());
    public final A_2 adLoader = new A_2(nativeAds);
    public final I_2 downloadStates =
            E_2.a(Collections.emptyMap());
    public final O_2 playbackState = new O_2(
            new PlaybackState(PlayState.STOPPED, null));

    public SoundsViewModel(SoundRepository repository,
                           FavoritesStore favorites) {
        this.repository = repository;
        this.favorites = favorites;
        // Rebuild UI items whenever any input changes
        this.combined = new N_2();
        combined.l(sounds, s -> rebuildItems());
        final androidx.lifecycle.i_2 adsLive =
                g0_2.a(nativeAds);
        combined.l(adsLive, a -> rebuildItems());
        combined.l(playbackState, p -> rebuildItems());
        // uiItems and combined are the same object, so every value published through uiItems also
        // reaches observers of combined.
        this.uiItems = combined;
    }

    /**
     * Builds rows in favorite order. Sounds that are not favorites never appear, and rows are
     * rebuilt from scratch on each call.
     */
    public final void rebuildItems() {
        final Collection<Sound> sounds = (Collection<Sound>) this.sounds.d();
        // An empty or not yet loaded sound list returns without publishing, so uiItems keeps its
        // previous value.
        if (sounds == null || sounds.isEmpty()) return;

        final Iterable favoriteIds = b1.f_2.t(favorites.favoriteSoundIds);
        final List<ListEntry> entries = new ArrayList<>();
        long nextId = 0L;
        int position = 0;
        for (Object favoriteId : favoriteIds) {
            final int soundId = ((Number) favoriteId).intValue();
            long entryId;
            // Reserve an ad slot before the 4th favorite and every 5th one after it
            if (!AdManager.isAdFree() && position % 5 == 3) {
                entries.add(new ListEntry(nextId, ItemKind.EMPTY, null, 60));
                // With an ad slot, the slot takes nextId and the sound row takes the following id.
                // For five favorites the ids are 0, 1, 2, ad 3, sound 4, then 5, so ids stay
                // unique and increasing.
                entryId = nextId + 1L;
            } else {
                entryId = nextId;
            }
            nextId = entryId + 1L;
            entries.add(new ListEntry(entryId, ItemKind.DATA, soundId, 48));
            position++;
        }

        final Map<Integer, Sound> soundById = new java.util.LinkedHashMap<>();
        // A repeated sound id keeps the last Sound in the collection.
        for (Sound s : sounds) soundById.put(s.id, s);

        final PlaybackState ps = (PlaybackState) playbackState.d();
        // Only a PLAYING state marks a row. Any other state leaves playingId null.
        final Integer playingId = (ps != null && ps.state == PlayState.PLAYING) ? ps.soundId : null;

        final List<UiItem> items =
                new ArrayList<>(entries.size());
        for (ListEntry e : entries) {
            // A favorite id with no matching sound gives a row with a null sound.
            items.add(new UiItem(
                    e.kind,
                    soundById.get(e.soundId),
                    e.highlighted,
                    null,
                    java.util.Objects.equals(e.soundId, playingId)
            ));
        }
        final List<UiItem> mutable = CollectionsKt.toMutableList(items);

        final List<NativeAd> ads = (List<NativeAd>) nativeAds.b();
        // With no ads loaded, the reserved slots stay EMPTY.
        if (ads != null && !ads.isEmpty()) {
            for (int idx = 0; idx < mutable.size(); idx++) {
                final UiItem item = mutable.get(idx);
                if (item.kind == ItemKind.EMPTY) {
                    // Each slot picks an ad independently at random. One ad can fill several
                    // slots, and slot contents can change on every rebuild, including rebuilds
                    // caused only by playback changes.
                    mutable.set(idx, UiItem.copy(
                            item,
                            CollectionsKt.random(ads, Random.Default),
                            false,
                            22
                    ));
                }
            }
        }

        this.uiItems.i(mutable);
    }

}
