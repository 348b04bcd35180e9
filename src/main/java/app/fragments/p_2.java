/*
 * A predicate over a0_2 states, checked against the fixed original state in E. It is true only for
 * a c_2 whose version a is no greater than E.a. With E.a at 3, a c_2 at version 3 gives true and
 * one at version 4 gives false. A T_2 or a Q_2 gives false whatever its version.
 */
package app.fragments;

public final class p_2 extends w4.g implements D4.c_2 {
    public final a0_2 E;

    public Object D;

    public p_2(a0_2 originalState, u4.d_2 continuation) {
        super(2, continuation);
        this.E = originalState;
    }

    @Override // D4.c_2
    public final Object l(Object obj, Object obj2) {
        return ((p_2) a((a0_2) obj, (u4.d_2) obj2)).q(q4.t_2.a);
    }

    @Override
    public final Object q(Object obj) {
        J4.C_2.P(obj);
        a0_2 state = (a0_2) this.D;
        return Boolean.valueOf((state instanceof c_2) && state.a <= this.E.a);
    }

    @Override
    public final u4.d_2 a(Object obj, u4.d_2 continuation) {
        p_2 check = new p_2(this.E, continuation);
        check.D = obj;
        return check;
    }
}
