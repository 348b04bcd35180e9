/*
 * q saves its argument in D, sets the top bit of F and calls E.j with null, false and itself; C
 * keeps an E4.r_2 between calls.
 */
package app.fragments;

public final class N_2 extends w4.c_2 {
    public final P_2 E;

    public E4.r_2 C;
    public Object D;
    public int F;

    public N_2(P_2 store, w4.c_2 continuation) {
        super(continuation);
        this.E = store;
    }

    @Override
    public final Object q(Object result) {
        this.D = result;
        this.F |= Integer.MIN_VALUE;
        return this.E.j(null, false, this);
    }
}
