/*
 * Keeps field a in step with events forwarded to b, setting it to the event's target value once b
 * returns.
 */
package androidx.lifecycle;

public final class C_2 {
  public z_2 b;

  public u_2 a;

  public final void a(B_2 lifecycleOwner, t_2 event) {
    u_2 targetState = event.a();
    u_2 stateAfter = this.a;
    // While b runs, a holds whichever of the old and target values compares lower.
    this.a = targetState.compareTo(stateAfter) < 0 ? targetState : stateAfter;
    this.b.a(lifecycleOwner, event);
    this.a = targetState;
  }
}
