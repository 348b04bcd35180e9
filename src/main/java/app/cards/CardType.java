/*
 * The value is fixed per constant, so reordering the constants leaves the view types unchanged.
 */
package app.cards;

/** Kind of a row in a sound list; value is the adapter's view type. */
public enum CardType {
    DATA(0),
    AD(1),
    EMPTY(2);

    public final int value;

    CardType(int value) {
        this.value = value;
    }
}
