/*
 * Keeps the sound list screen's state: the selected category id, the loaded categories, native ads
 * and playback state. A MediatorLiveData watches all four, and any change runs rebuildItems
 * through ViewModelObserver kinds 1 to 4. rebuildItems turns the selected category's sounds into
 * CardItems with favorite and playing flags. It inserts ad slots, fills them with random native
 * ads, and publishes the list as items.
 */
package app.home;

import billing.AdFreeState;
import app.cards.CardDraft;
import app.cards.CardType;
import app.favorites.FavoritesRepository;
import app.model.Sound;
import app.playback.PlaybackState;
import app.playback.PlaybackStatus;
import app.prefs.Preferences;
import app.soundboard.ConsumerObserver;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import com.google.android.gms.ads.nativead.NativeAd;

import catalog.SoundCategory;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class SoundListViewModel extends ViewModel {
    public final Preferences preferences;
    public final MutableLiveData selectedCategoryId;
    /**
     * selectedCategoryIdLive and selectedCategory refer to the same LiveData as
     * selectedCategoryId, so a write through any of them reaches all three.
     */
    public final MutableLiveData selectedCategoryIdLive;
    public final MutableLiveData selectedCategory;
    /**
     * Holds the collection of SoundCategory objects that rebuildItems searches, and cardsLive
     * refers to the same object.
     */
    public final MutableLiveData cards;
    public final MutableLiveData cardsLive;
    public final MutableStateFlow nativeAdsFlow;
    public final StateFlow nativeAds;
    public final MutableStateFlow soundsFlow;
    public final MutableLiveData playbackState;
    public final MediatorLiveData mergedItems;
    public final MediatorLiveData items;

    public SoundListViewModel(Preferences preferences2) {
        this.preferences = preferences2;
        this.selectedCategoryId = new MutableLiveData();
        this.selectedCategoryIdLive = this.selectedCategoryId;
        this.selectedCategory = this.selectedCategoryId;
        this.cards = new MutableLiveData();
        this.cardsLive = this.cards;
        this.nativeAdsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.nativeAds = FlowKt.asStateFlow(this.nativeAdsFlow);
        this.soundsFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        // Starts STOPPED with no sound id, so no card is initially marked as playing.
        this.playbackState = new MutableLiveData(new PlaybackState(PlaybackStatus.STOPPED, null));
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        mediatorLiveData.addSource(this.selectedCategoryIdLive, new ConsumerObserver(new ViewModelObserver(this, 1), 4));
        mediatorLiveData.addSource(this.cardsLive, new ConsumerObserver(new ViewModelObserver(this, 2), 4));
        // asLiveData collects the flow only while the mediator is active, so ad changes trigger a
        // rebuild only while items is observed.
        androidx.lifecycle.LiveData nativeAdsLive = FlowLiveDataConversions.asLiveData(this.nativeAdsFlow);
        mediatorLiveData.addSource(nativeAdsLive, new ConsumerObserver(new ViewModelObserver(this, 3), 4));
        mediatorLiveData.addSource(this.playbackState, new ConsumerObserver(new ViewModelObserver(this, 4), 4));
        this.mergedItems = mediatorLiveData;
        this.items = this.mergedItems;
    }

    /* Rebuilds the cards of the selected category, with ad slots and native ads filled in. */
    public static final void rebuildItems(SoundListViewModel viewModel) {
        Integer selectedId = (Integer) viewModel.selectedCategoryId.getValue();
        MutableLiveData cards = viewModel.cards;
        Collection categories = (Collection) cards.getValue();
        // With no selected id or no categories, the method returns without publishing, and items
        // keeps its previous value.
        if (selectedId != null && categories != null && !categories.isEmpty()) {
            Iterator iterator = categories.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((SoundCategory) found).id != selectedId.intValue());
            SoundCategory category = (SoundCategory) found;
            Iterable soundIds;
            if (category != null) {
                Iterable sounds = category.sounds;
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sounds, 10));
                soundIds = ids;
                for (Sound sound : (Iterable<Sound>) sounds) {
                    ids.add(Integer.valueOf(sound.getId()));
                }
            } else {
                soundIds = EmptyList.INSTANCE;
            }
            List favoriteIds = FavoritesRepository.getFavoriteIds(viewModel.preferences.prefs);
            ArrayList drafts = new ArrayList<>();
            boolean adsDisabled = AdFreeState.isAdFree();
            Iterator idIterator = soundIds.iterator();
            int index = 0;
            CardType emptyType;
            while (true) {
                boolean hasNext = idIterator.hasNext();
                emptyType = CardType.EMPTY;
                if (!hasNext) {
                    break;
                }
                Object next = idIterator.next();
                int nextIndex = index + 1;
                // index can only go negative after int overflow, and then this throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int soundId = ((Number) next).intValue();
                // When ads are not disabled, an EMPTY slot goes before every sound whose index mod
                // 5 is 3. For example, seven sounds give s0, s1, s2, EMPTY, s3, s4, s5, s6, which
                // is eight drafts.
                if (!adsDisabled && index % 5 == 3) {
                    drafts.add(new CardDraft(emptyType, null, false));
                }
                boolean favorite = favoriteIds.contains(soundId);
                CardType dataType = CardType.DATA;
                if (favorite) {
                    drafts.add(new CardDraft(dataType, Integer.valueOf(soundId), true));
                } else {
                    drafts.add(new CardDraft(dataType, Integer.valueOf(soundId), false));
                }
                index = nextIndex;
            }
            // The lookup map covers sounds of every category. If an id appears twice, the later
            // category's sound wins.
            Iterable allCategories = (Collection) cards.getValue();
            Map soundsById;
            if (allCategories != null) {
                ArrayList allSounds = new ArrayList<>();
                for (Object entry : allCategories) {
                    CollectionsKt.addAll(allSounds, ((SoundCategory) entry).sounds);
                }
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(allSounds, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                soundsById = new LinkedHashMap<>(initialCapacity);
                for (Object sound : allSounds) {
                    soundsById.put(((Sound) sound).getId(), sound);
                }
            } else {
                soundsById = MapsKt.emptyMap();
            }
            // playingId is set only while the status is PLAYING, so a stopped state marks no card.
            PlaybackState playback = (PlaybackState) viewModel.playbackState.getValue();
            Integer playingId;
            if (playback != null) {
                if (playback.state != PlaybackStatus.PLAYING) {
                    playback = null;
                }
                if (playback != null) {
                    playingId = playback.soundId;
                } else {
                    playingId = null;
                }
            } else {
                playingId = null;
            }
            ArrayList cardItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(drafts, 10));
            for (CardDraft draft : (ArrayList<CardDraft>) drafts) {
                Integer soundId;
                // EMPTY drafts have a null soundId, so they get a null sound and are never marked
                // as playing.
                cardItems.add(new CardItem(draft.type, (Sound) soundsById.get(soundId = draft.soundId), draft.favorite, null, playingId != null && Intrinsics.areEqual(soundId, playingId)));
            }
            List result = CollectionsKt.toMutableList(cardItems);
            Collection ads = (List) viewModel.nativeAdsFlow.getValue();
            // With no ads loaded, EMPTY cards are published as they are, with a null ad.
            if (ads != null && !ads.isEmpty()) {
                int position = 0;
                for (Object element : result) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CardItem cardItem = (CardItem) element;
                    if (cardItem.type == emptyType) {
                        // Mask 22 turns the slot into an AD card with a randomly chosen ad and
                        // keeps its playing flag. The same ad can fill several slots.
                        result.set(position, CardItem.copy(cardItem, (NativeAd) CollectionsKt.random(ads, Random.Default), false, 22));
                    }
                    position = nextPosition;
                }
            }
            viewModel.mergedItems.setValue(result);
            return;
        }
    }
}
