/*
 * q records the result in D, sets bit 31 of F and calls e on the b1.n_2 owner with itself.
 */
package app.fragments;

public final class i_2 extends w4.c_2 {
    public final b1.n_2 E;

    public b1.n_2 C;
    public Object D;
    public int F;

    public i_2(b1.n_2 owner, w4.c_2 continuation) {
        super(continuation);
        this.E = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.D = obj;
        this.F |= Integer.MIN_VALUE;
        return this.E.e(this);
    }
}
