/*
 * q keeps the result in C, sets bit 31 of D and calls n on its s_2 owner with null and itself.
 */
package app.fragments;

public final class r_2 extends w4.c_2 {
    public final s_2 E;

    public Object C;
    public int D;

    public r_2(s_2 owner, u4.d_2 continuation) {
        super(continuation);
        this.E = owner;
    }

    @Override
    public final Object q(Object result) {
        this.C = result;
        this.D |= Integer.MIN_VALUE;
        return this.E.n(null, this);
    }
}
