/*
 * Callback with a single argument-free method, onDone, that carries no data.
 */
package app.billing;

public interface VoidSink {
    void onDone();
}
