/*
 * q saves the result in F, sets the top bit of H and re-enters the static P_2.e with the store,
 * false and itself; C, D and E hold values between calls.
 */
package app.fragments;

public final class C_2 extends w4.c_2 {
    public final P_2 G;

    public P_2 C;
    public a0_2 D;
    public boolean E;
    public Object F;
    public int H;

    public C_2(P_2 store, u4.d_2 continuation) {
        super(continuation);
        this.G = store;
    }

    @Override
    public final Object q(Object result) {
        this.F = result;
        this.H |= Integer.MIN_VALUE;
        return P_2.e(this.G, false, this);
    }
}
