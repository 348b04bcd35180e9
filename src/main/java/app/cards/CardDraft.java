/*
 * Immutable after construction; soundId is a boxed Integer and may be null, unlike the primitive
 * favorite flag.
 */
package app.cards;

/** A row of a sound list before its sound is looked up. */
public final class CardDraft {
    public final CardType type;
    public final Integer soundId;
    public final boolean favorite;

    public CardDraft(CardType type, Integer soundId, boolean favorite) {
        this.type = type;
        this.soundId = soundId;
        this.favorite = favorite;
    }
}
