/*
 * A single shared key object; d0_2.getKey returns this instance.
 */
package app.fragments;

public final class c0_2 implements u4.h_2 {
    public static final c0_2 z = new c0_2();
}
