/*
 * RecyclerView adapter that renders one of three lists, depending on the constructor used:
 * other-sounds rows of OtherSoundListItem, or card lists of CardItem hosted by a SoundListFragment
 * or a FunFactsFragment. Each list is diffed by a SoundDiffCallback built with the adapter's own
 * id, and every override switches on that id to cast items and holders. Card lists pick a layout
 * per item from the item's type value: 0 a sound card, 1 a native ad card and anything else a
 * placeholder. Sound cards are bound with action objects made from the adapter and the sound id.
 */
package app.soundboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import holders.NativeAdViewHolder;
import holders.PlaceholderViewHolder;
import holders.SoundCardViewHolder;

import app.home.CardItem;
import app.home.FavoriteToggleAction;
import app.home.FunFactsFragment;
import app.home.SoundActionSupplier;

import java.util.List;

import kotlin.collections.CollectionsKt;

import nativead.NativeAdCardBinding;

import placeholder.PlaceholderBinding;

import solsario.domain_soundanimationview.SoundAnimationView;

import soundcard.SoundCardBinding;

import app.soundlist.RemoveFavoriteAction;
import app.soundlist.SoundAction;
import app.model.Sound;

import soundlist.SoundListFragment;

/**
 * One adapter serves three lists, chosen by constructor: 0 the other-sounds row, 1 the sound list
 * page, 2 cards. The id always equals the SoundDiffCallback id, and the type of callback depends
 * on it: the host screen, or the carousel's consumer.
 */
public final class SoundsAdapter extends ListAdapter {
    /**
     * Set once per constructor and read by every override to choose casts and branches.
     */
    public final int id;
    /**
     * Within this class only the id 0 branch reads it, as a SoundboardConsumer; card lists store
     * their host fragment here.
     */
    public final Object callback;

    public SoundsAdapter(SoundboardConsumer soundboardConsumer) {
        super(new SoundDiffCallback(0));
        this.id = 0;
        this.callback = soundboardConsumer;
        // Stable ids keep each row's views tied to its sound across updates. getItemId supplies
        // them from sound ids, so ids within one list must be distinct.
        setHasStableIds(true);
    }

    public SoundsAdapter(FunFactsFragment host) {
        super(new SoundDiffCallback(2));
        this.id = 2;
        this.callback = host;
    }

    public SoundsAdapter(SoundListFragment host) {
        super(new SoundDiffCallback(1));
        this.id = 1;
        this.callback = host;
    }

    @Override
    public long getItemId(int i) {
        switch (this.id) {
            case 0:
                List currentList = getCurrentList();
                // getOrNull turns a position outside the current list into -1 instead of an
                // exception.
                OtherSoundListItem otherSoundListItem = (OtherSoundListItem) CollectionsKt.getOrNull(currentList, i);
                // Otherwise the sound id is widened to long; for example, sound 12 gives item id
                // 12.
                return otherSoundListItem == null ? -1L : otherSoundListItem.sound.getId();
            default:
                // Card lists leave stable ids off, so the default result is used.
                return super.getItemId(i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.id) {
            case 1:
                // The view type is the item's type value, which onCreateViewHolder maps to a
                // layout.
                return ((CardItem) getItem(i)).type.value;
            case 2:
                return ((CardItem) getItem(i)).type.value;
            default:
                // Other-sounds rows use one layout, so the default type serves.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.id) {
            case 0:
                SoundViewHolder soundViewHolder = (SoundViewHolder) viewHolder;
                SoundAnimationView soundAnimationView = soundViewHolder.animationView;
                ImageView imageView = soundViewHolder.playingIcon;
                // Each bind replaces the click listener, so a recycled row reports the sound it
                // was last bound to.
                final Sound sound = ((OtherSoundListItem) getItem(i)).sound;
                soundViewHolder.soundIcon.setImageResource(sound.getIconRes());
                // A tap forwards the sound to the carousel's consumer.
                soundViewHolder.itemView.setOnClickListener(view -> ((SoundboardConsumer) this.callback).invoke(sound));
                // Every bind starts or stops the animations again, so after each diff update the
                // row follows isPlaying; the row's visibility is never changed.
                if (((OtherSoundListItem) getItem(i)).isPlaying) {
                    imageView.setImageResource(R.drawable.ic_pause);
                    soundAnimationView.fadeInSet.start();
                    soundAnimationView.barAnimations.start();
                    return;
                } else {
                    imageView.setImageResource(R.drawable.ic_play);
                    soundAnimationView.barAnimations.cancel();
                    soundAnimationView.fadeOutSet.start();
                    return;
                }
            case 1:
                CardItem soundListItem = (CardItem) getItem(i);
                // The view type chooses the branch, and the instanceof checks skip binding when
                // the holder is not of the expected class.
                int itemViewType = getItemViewType(i);
                if (itemViewType != 0) {
                    // Types other than 0 and 1 are placeholders and need no binding.
                    if (itemViewType != 1 || !(viewHolder instanceof NativeAdViewHolder)) {
                        return;
                    }
                    NativeAd nativeAd = soundListItem.nativeAd;
                    // An ad item with no ad leaves the holder as it was.
                    if (nativeAd != null) {
                        ((NativeAdViewHolder) viewHolder).bind(nativeAd);
                    }
                    return;
                }
                if (viewHolder instanceof SoundCardViewHolder) {
                    Sound sound2 = soundListItem.sound;
                    // A sound card item without a sound is left unbound.
                    if (sound2 == null) {
                        return;
                    }
                    int id = sound2.getId();
                    int iconRes = sound2.getIconRes();
                    SoundCardViewHolder soundCardViewHolder = (SoundCardViewHolder) viewHolder;
                    SoundAnimationView soundAnimationView2 = soundCardViewHolder.animationView;
                    AppCompatImageView appCompatImageView = soundCardViewHolder.playIcon;
                    // The favorite flag is always true on this list. The first and third actions
                    // are SoundAction with last argument 0 and 1, and the second also receives the
                    // holder.
                    soundCardViewHolder.bind(iconRes, true, new SoundAction(this, id, 0), new RemoveFavoriteAction(viewHolder, this, id), new SoundAction(this, id, 1));
                    if (soundListItem.playing) {
                        appCompatImageView.setImageResource(R.drawable.ic_pause);
                        // 0 is View.VISIBLE and 8 below is View.GONE, so card animations are
                        // hidden while not playing.
                        soundAnimationView2.setVisibility(0);
                        soundAnimationView2.fadeInSet.start();
                        soundAnimationView2.barAnimations.start();
                        return;
                    }
                    appCompatImageView.setImageResource(R.drawable.ic_play);
                    soundAnimationView2.setVisibility(8);
                    soundAnimationView2.barAnimations.cancel();
                    soundAnimationView2.fadeOutSet.start();
                    return;
                }
                return;
            default:
                CardItem cardItem = (CardItem) getItem(i);
                // Same flow as the list page, except for the actions bound below.
                int itemViewType2 = getItemViewType(i);
                if (itemViewType2 != 0) {
                    if (itemViewType2 != 1 || !(viewHolder instanceof NativeAdViewHolder)) {
                        return;
                    }
                    NativeAd nativeAd2 = cardItem.nativeAd;
                    if (nativeAd2 != null) {
                        ((NativeAdViewHolder) viewHolder).bind(nativeAd2);
                    }
                    return;
                }
                if (viewHolder instanceof SoundCardViewHolder) {
                    Sound sound3 = cardItem.sound;
                    if (sound3 == null) {
                        return;
                    }
                    int id2 = sound3.getId();
                    int iconRes2 = sound3.getIconRes();
                    SoundCardViewHolder soundCardViewHolder2 = (SoundCardViewHolder) viewHolder;
                    SoundAnimationView soundAnimationView3 = soundCardViewHolder2.animationView;
                    AppCompatImageView appCompatImageView2 = soundCardViewHolder2.playIcon;
                    // Here the favorite flag comes from the item, and the second action also
                    // receives the item and the holder.
                    soundCardViewHolder2.bind(iconRes2, cardItem.favorite, new SoundActionSupplier(this, id2, 0), new FavoriteToggleAction(cardItem, viewHolder, this, id2), new SoundActionSupplier(this, id2, 1));
                    if (cardItem.playing) {
                        appCompatImageView2.setImageResource(R.drawable.ic_pause);
                        soundAnimationView3.setVisibility(0);
                        soundAnimationView3.fadeInSet.start();
                        soundAnimationView3.barAnimations.start();
                        return;
                    }
                    appCompatImageView2.setImageResource(R.drawable.ic_play);
                    soundAnimationView3.setVisibility(8);
                    soundAnimationView3.barAnimations.cancel();
                    soundAnimationView3.fadeOutSet.start();
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.id) {
            case 0:
                // Inflated with the parent for layout params but not attached, since RecyclerView
                // attaches the view itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_other_sounds, viewGroup, false);
                return new SoundViewHolder(inflate);
            case 1:
                // Maps view types to holders: 0 a sound card, 1 a native ad card, and 2 or any
                // other value a placeholder, so an unexpected type still gets a view.
                if (i == 0) {
                    SoundCardBinding inflate2 = SoundCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    return new SoundCardViewHolder(inflate2);
                }
                if (i == 1) {
                    NativeAdCardBinding inflate3 = NativeAdCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    return new NativeAdViewHolder(inflate3);
                }
                if (i == 2) {
                    return new PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).rootView);
                }
                return new PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).rootView);
            default:
                // Same mapping as the list page above.
                if (i == 0) {
                    SoundCardBinding inflate4 = SoundCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    return new SoundCardViewHolder(inflate4);
                }
                if (i == 1) {
                    NativeAdCardBinding inflate5 = NativeAdCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    return new NativeAdViewHolder(inflate5);
                }
                if (i == 2) {
                    return new PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).rootView);
                }
                return new PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).rootView);
        }
    }
}
