/*
 * Exposes a d6.g through getData and a call a that takes a transform and a continuation.
 */
package app.fragments;

public interface h_2 {
    d6.g getData();

    Object a(D4.c_2 transform, w4.c_2 continuation);
}
