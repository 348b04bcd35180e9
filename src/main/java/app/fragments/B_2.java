/*
 * Holds fields kept between calls into P_2.h. q stores the value it is handed in E, sets the top
 * bit of G and calls F.h with itself.
 */
package app.fragments;

public final class B_2 extends w4.c_2 {
    public final P_2 F;

    public P_2 C;
    public int D;
    public Object E;
    public int G;

    public B_2(P_2 store, w4.c_2 continuation) {
        super(continuation);
        this.F = store;
    }

    @Override
    public final Object q(Object obj) {
        this.E = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so 0 becomes 0x80000000 and the lower bits
        // are kept.
        this.G |= Integer.MIN_VALUE;
        return this.F.h(this);
    }
}
