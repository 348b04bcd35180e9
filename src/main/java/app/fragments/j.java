/*
 * q stores the value it is given in H, sets the top bit of J and calls a on its k owner with null
 * and itself; C to G persist between calls.
 */
package app.fragments;

public final class j extends w4.c_2 {
    public final k I;

    public Object C;
    public Object D;
    public Object E;
    public E4.t_2 F;
    public P_2 G;
    public Object H;
    public int J;

    public j(k owner, w4.c_2 continuation) {
        super(continuation);
        this.I = owner;
    }

    @Override
    public final Object q(Object result) {
        this.H = result;
        this.J |= Integer.MIN_VALUE;
        return this.I.a(null, this);
    }
}
