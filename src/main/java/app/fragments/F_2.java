/*
 * q stores the value it is given in I, sets bit 31 of K and re-enters P_2.f with the store, false
 * and itself. Fields C through H keep values between calls, one of them a Serializable.
 */
package app.fragments;

import java.io.Serializable;

public final class F_2 extends w4.c_2 {
    public final P_2 J;

    public Object C;
    public Object D;
    public Serializable E;
    public E4.t_2 F;
    public boolean G;
    public int H;
    public Object I;
    public int K;

    public F_2(P_2 store, w4.c_2 continuation) {
        super(continuation);
        this.J = store;
    }

    @Override
    public final Object q(Object obj) {
        this.I = obj;
        this.K |= Integer.MIN_VALUE;
        return P_2.f(this.J, false, this);
    }
}
