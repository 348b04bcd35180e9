/*
 * q saves the value it is given in E, sets the top bit of G and re-enters Z_2.b with null and
 * itself; C and D hold values kept between calls.
 */
package app.fragments;

public final class W_2 extends w4.c_2 {
    public final Z_2 F;

    public Object C;
    public i6.d_2 D;
    public Object E;
    public int G;

    public W_2(Z_2 owner, w4.c_2 continuation) {
        super(continuation);
        this.F = owner;
    }

    @Override
    public final Object q(Object result) {
        this.E = result;
        this.G |= Integer.MIN_VALUE;
        return this.F.b(null, this);
    }
}
