/*
 * Like W_2, but re-enters Z_2.c: q saves the value it is given in E and sets bit 31 of G, while C
 * keeps an i6.d_2 and D a boolean between calls.
 */
package app.fragments;

public final class X_2 extends w4.c_2 {
    public final Z_2 F;

    public i6.d_2 C;
    public boolean D;
    public Object E;
    public int G;

    public X_2(Z_2 owner, w4.c_2 continuation) {
        super(continuation);
        this.F = owner;
    }

    @Override
    public final Object q(Object result) {
        this.E = result;
        this.G |= Integer.MIN_VALUE;
        return this.F.c(null, this);
    }
}
