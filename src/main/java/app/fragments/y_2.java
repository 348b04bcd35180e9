/*
 * q saves the value it is given in E, sets bit 31 of G and re-enters the static P_2.d with the
 * store and itself; C and D hold values between calls.
 */
package app.fragments;

public final class y_2 extends w4.c_2 {
    public final P_2 F;

    public P_2 C;
    public i6.d_2 D;
    public Object E;
    public int G;

    public y_2(P_2 store, w4.c_2 continuation) {
        super(continuation);
        this.F = store;
    }

    @Override
    public final Object q(Object result) {
        this.E = result;
        this.G |= Integer.MIN_VALUE;
        return P_2.d(this.F, this);
    }
}
