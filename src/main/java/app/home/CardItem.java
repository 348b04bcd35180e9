/*
 * Holds one card of the sound list: its card type, an optional sound, a favorite flag, an optional
 * native ad and whether that sound is playing. copy builds a changed card from a bitmask, and
 * equals, hashCode and toString use all five fields.
 */
package app.home;

import app.cards.CardType;
import app.model.Sound;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class CardItem {
    public final CardType type;
    public final Sound sound;
    /**
     * This is the only mutable field, and equals and hashCode both read it, so changing it changes
     * the card's equality and hash.
     */
    public boolean favorite;
    public final NativeAd nativeAd;
    public final boolean playing;

    public CardItem(CardType type, Sound sound, boolean favorite, NativeAd nativeAd, boolean playing) {
        this.type = type;
        this.sound = sound;
        this.favorite = favorite;
        this.nativeAd = nativeAd;
        this.playing = playing;
    }

    /**
     * Each set bit in i keeps that field from card, and a clear bit takes the new value. Bit 1
     * keeps type, or the type becomes AD. Bit 8 keeps nativeAd, or takes the argument. Bit 16
     * keeps playing, or takes z. The sound and favorite fields are always copied. For example,
     * mask 22 (16+4+2) gives an AD card that carries the passed ad and keeps its playing flag.
     */
    public static CardItem copy(CardItem card, NativeAd nativeAd, boolean z, int i) {
        CardType type = (i & 1) != 0 ? card.type : CardType.AD;
        Sound sound = card.sound;
        boolean z2 = card.favorite;
        NativeAd nativeAd2 = (i & 8) != 0 ? card.nativeAd : nativeAd;
        boolean z3 = (i & 16) != 0 ? card.playing : z;
        return new CardItem(type, sound, z2, nativeAd2, z3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardItem)) {
            return false;
        }
        CardItem cardItem = (CardItem) obj;
        if (this.type != cardItem.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sound, cardItem.sound)) {
            return false;
        }
        if (this.favorite != cardItem.favorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeAd, cardItem.nativeAd)) {
            return false;
        }
        return this.playing == cardItem.playing;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        Sound sound = this.sound;
        // A null sound or null ad adds 0, which matches the null-safe comparison in equals.
        int hashCode2 = (hashCode + (sound == null ? 0 : sound.hashCode())) * 31;
        int i2 = (Boolean.hashCode(this.favorite) + hashCode2) * 31;
        NativeAd nativeAd = this.nativeAd;
        int hashCode3 = (i2 + (nativeAd != null ? nativeAd.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.playing) + hashCode3;
    }

    @Override
    public final String toString() {
        return "CardItem(type=" + this.type + ", sound=" + this.sound + ", isFavorite=" + this.favorite + ", nativeAd=" + this.nativeAd + ", isPlaying=" + this.playing + ")";
    }
}
