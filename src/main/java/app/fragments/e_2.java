/*
 * Keeps a Serializable and an Iterator between calls. q saves the value it is given in E, sets the
 * top bit of F and calls q3.b_2.b with two nulls and itself.
 */
package app.fragments;

import java.io.Serializable;
import java.util.Iterator;

public final class e_2 extends w4.c_2 {
    public Serializable C;
    public Iterator D;
    public Object E;
    public int F;

    public e_2(u4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object obj) {
        this.E = obj;
        this.F |= Integer.MIN_VALUE;
        return q3.b_2.b(null, null, this);
    }
}
