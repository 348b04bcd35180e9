/*
 * Bundles a transform, an ack, the last a0_2 state and the caller's context. The transform must be
 * a w4.g or the cast in the constructor throws.
 */
package app.fragments;

public final class S_2 {
    public final w4.g a;
    public final a6.m_2 b;
    public final a0_2 c;
    public final u4.i_2 d;

    public S_2(D4.c_2 transform, a6.m_2 ack, a0_2 lastState, u4.i_2 callerContext) {
        E4.j.e(callerContext, "callerContext");
        this.a = (w4.g) transform;
        this.b = ack;
        this.c = lastState;
        this.d = callerContext;
    }
}
