/*
 * Holds a settings fragment and hands it back from m(), so a caller holding only this supplier can
 * reach the fragment.
 */
package app.settings;

public final class ValueSupplier extends E4.l_2 implements D4.a_2 {
    /**
     * Picks a branch in m(); any value, even a negative one, reaches a branch that returns the
     * owner.
     */
    public final int index;
    public final SettingsFragment owner;

    public ValueSupplier(SettingsFragment owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override // D4.a_2
    public final Object m() {
        // Every index returns the same owner fragment.
        switch (this.index) {
            case 0:
                return this.owner;
            case 1:
                return this.owner;
            default:
                return this.owner;
        }
    }
}
