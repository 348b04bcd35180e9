/*
 * A two-argument predicate over a0_2 states. a makes a fresh copy that holds the state in D, and q
 * answers true for any state except Q_2, so a T_2 or a c_2 passes and a Q_2 gives false.
 */
package app.fragments;

public final class o_2 extends w4.g implements D4.c_2 {
    public Object D;

    @Override // D4.c_2
    public final Object l(Object obj, Object obj2) {
        return ((o_2) a((a0_2) obj, (u4.d_2) obj2)).q(q4.t_2.a);
    }

    @Override
    public final Object q(Object obj) {
        J4.C_2.P(obj);
        return Boolean.valueOf(!(((a0_2) this.D) instanceof Q_2));
    }

    public o_2(int arity, u4.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final u4.d_2 a(Object obj, u4.d_2 continuation) {
        o_2 filter = new o_2(2, continuation);
        filter.D = obj;
        return filter;
    }
}
