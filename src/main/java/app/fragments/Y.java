/*
 * A two-argument function whose body does nothing beyond calling J4.C_2.P on its input. l builds a
 * fresh Y bound to the given continuation, runs its q with q4.t_2.a and returns that unit.
 */
package app.fragments;

public final class Y extends w4.g implements D4.c_2 {
    @Override // D4.c_2
    public final Object l(Object obj, Object obj2) {
        Y y = (Y) a((d6.h_2) obj, (u4.d_2) obj2);
        q4.t_2 unit = q4.t_2.a;
        y.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        J4.C_2.P(obj);
        return q4.t_2.a;
    }

    public Y(int arity, u4.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final u4.d_2 a(Object obj, u4.d_2 continuation) {
        return new Y(2, continuation);
    }
}
