/*
 * q saves the value it is given in E, sets the top bit of G and re-enters the static P_2.b with
 * the store and itself; C and D persist between calls.
 */
package app.fragments;

public final class v_2 extends w4.c_2 {
    public final P_2 F;

    public P_2 C;
    public i6.d_2 D;
    public Object E;
    public int G;

    public v_2(P_2 dataStore, w4.c_2 continuation) {
        super(continuation);
        this.F = dataStore;
    }

    @Override
    public final Object q(Object result) {
        this.E = result;
        this.G |= Integer.MIN_VALUE;
        return P_2.b(this.F, this);
    }
}
