/*
 * q saves the value it is given in E, sets bit 31 of G and calls t on the b1.n_2 owner with
 * itself; C and D carry values between calls.
 */
package app.fragments;

public final class U_2 extends w4.c_2 {
    public final b1.n_2 F;

    public b1.n_2 C;
    public i6.a_2 D;
    public Object E;
    public int G;

    public U_2(b1.n_2 owner, w4.c_2 continuation) {
        super(continuation);
        this.F = owner;
    }

    @Override
    public final Object q(Object result) {
        this.E = result;
        this.G |= Integer.MIN_VALUE;
        return this.F.t(this);
    }
}
