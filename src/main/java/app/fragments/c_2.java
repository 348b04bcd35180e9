/*
 * An a0_2 state that carries a value in b and an int c alongside its version; p_2 accepts only
 * this kind of state.
 */
package app.fragments;

public final class c_2 extends a0_2 {
    public final int c;
    public final Object b;

    public c_2(int c, int version, Object obj) {
        super(version);
        this.b = obj;
        this.c = c;
    }
}
