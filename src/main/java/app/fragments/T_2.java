/*
 * An a0_2 state that records a read failure at a given version and keeps its exception in b.
 */
package app.fragments;

public final class T_2 extends a0_2 {
    public final Throwable b;

    public T_2(int version, Throwable readException) {
        super(version);
        E4.j.e(readException, "readException");
        this.b = readException;
    }
}
