/*
 * An a0_2 state holding a final exception, always at version Integer.MAX_VALUE; o_2 returns false
 * for it.
 */
package app.fragments;

public final class Q_2 extends a0_2 {
    public final Throwable b;

    public Q_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        E4.j.e(finalException, "finalException");
        this.b = finalException;
    }
}
