/*
 * Tells a ListAdapter which old and new entries are the same item and whether their contents
 * changed, so only affected rows are rebound or animated. One class serves several list types, and
 * the id is read on every call to decide how both arguments are cast and compared.
 */
package app.soundboard;

import androidx.recyclerview.widget.DiffUtil;

import app.home.CardItem;
import app.model.Sound;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id chooses the item type and must match the list it serves: 0 OtherSoundListItem, 1
 * CardItem (favorites list), 2 CardItem, anything else any item compared whole.
 */
public final class SoundDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Must match the items in the list it diffs; otherwise the casts throw ClassCastException on
     * the first comparison.
     */
    public final int id;

    public SoundDiffCallback(int i) {
        this.id = i;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                OtherSoundListItem oldItem = (OtherSoundListItem) obj;
                OtherSoundListItem newItem = (OtherSoundListItem) obj2;
                // Identity is the sound id alone, so a row whose playing flag flips stays the same
                // item with changed contents.
                return oldItem.sound.getId() == newItem.sound.getId();
            case 1:
                CardItem soundListItem = (CardItem) obj;
                CardItem soundListItem2 = (CardItem) obj2;
                // Items of different types never match. Two items of one type whose sounds are
                // both null do match, since both ids become null.
                if (soundListItem.type != soundListItem2.type) {
                    return false;
                }
                Sound sound3 = soundListItem.sound;
                Integer valueOf = sound3 != null ? Integer.valueOf(sound3.getId()) : null;
                Sound sound4 = soundListItem2.sound;
                return Intrinsics.areEqual(valueOf, sound4 != null ? Integer.valueOf(sound4.getId()) : null);
            case 2:
                CardItem cardItem = (CardItem) obj;
                CardItem cardItem2 = (CardItem) obj2;
                if (cardItem.type != cardItem2.type) {
                    return false;
                }
                Sound sound5 = cardItem.sound;
                Integer valueOf2 = sound5 != null ? Integer.valueOf(sound5.getId()) : null;
                Sound sound6 = cardItem2.sound;
                return Intrinsics.areEqual(valueOf2, sound6 != null ? Integer.valueOf(sound6.getId()) : null);
            default:
                return Intrinsics.areEqual(obj, obj2);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Contents use equals, so for OtherSoundListItem a change in either the sound or
                // the playing flag counts.
                return ((OtherSoundListItem) obj).equals((OtherSoundListItem) obj2);
            case 1:
                return ((CardItem) obj).equals((CardItem) obj2);
            case 2:
                return ((CardItem) obj).equals((CardItem) obj2);
            default:
                return obj.equals(obj2);
        }
    }
}
