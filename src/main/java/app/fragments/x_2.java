/*
 * q saves its argument in F, sets bit 31 of H and calls the static P_2.c with the store, null and
 * itself; C, D and E keep values between calls.
 */
package app.fragments;

public final class x_2 extends w4.c_2 {
    public final P_2 G;

    public Object C;
    public P_2 D;
    public a6.m_2 E;
    public Object F;
    public int H;

    public x_2(P_2 store, w4.c_2 continuation) {
        super(continuation);
        this.G = store;
    }

    @Override
    public final Object q(Object result) {
        this.F = result;
        this.H |= Integer.MIN_VALUE;
        return P_2.c(this.G, null, this);
    }
}
