/*
 * A Service base that turns its own callbacks into events sent through a ServiceEventDispatcher,
 * and exposes that dispatcher's lifecycle as its own through g().
 */
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.lifecycle.ServiceEventDispatcher;

public abstract class E_2 extends Service implements B_2 {
  public final ServiceEventDispatcher z = new ServiceEventDispatcher(this);

  @Override
  public final D_2 g() {
    return (D_2) this.z.lifecycle;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    ServiceEventDispatcher dispatcher = this.z;
    // Binding sends the same start event as onStart and returns null, so binders get no IBinder.
    dispatcher.dispatch(t_2.ON_START);
    return null;
  }

  @Override
  public void onCreate() {
    ServiceEventDispatcher dispatcher = this.z;
    dispatcher.dispatch(t_2.ON_CREATE);
    // The event is sent before the superclass runs its own creation work.
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    t_2 onDestroyEvent;
    ServiceEventDispatcher dispatcher = this.z;
    // Stop goes out before destroy, so observers pass through the stopped step before teardown.
    onDestroyEvent = t_2.ON_STOP;
    dispatcher.dispatch(onDestroyEvent);
    onDestroyEvent = t_2.ON_DESTROY;
    dispatcher.dispatch(onDestroyEvent);
    super.onDestroy();
  }

  @Override
  public final void onStart(Intent intent, int i) {
    ServiceEventDispatcher dispatcher = this.z;
    dispatcher.dispatch(t_2.ON_START);
    super.onStart(intent, i);
  }
}
