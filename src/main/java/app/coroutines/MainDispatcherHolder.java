/*
 * Chooses once, when the class loads, the dispatcher stored in mainDispatcher: the internal
 * DefaultDispatcher instance when the system property is true, otherwise FragmentTask.INSTANCE.
 */
package app.coroutines;

public abstract class MainDispatcherHolder {
  public static final MainDispatcherBase mainDispatcher = initMainDispatcher();

  // The main dispatcher is only used when the system property opts in; otherwise the fallback instance is used.
  private static final MainDispatcherBase initMainDispatcher() {
    int i = app.coroutines.Coroutines.initValue;

    String property = null;
    // If reading properties is forbidden, the SecurityException leaves property null, which counts
    // as false.
    try {
      property = System.getProperty("kotlinx.coroutines.main.delay");
    } catch (SecurityException ignore) {
    }

    // Boolean.parseBoolean is true only for "true" in any case, so a value such as "yes" or "1"
    // selects the fallback.
    if (property != null ? Boolean.parseBoolean(property) : false) {
      app.coroutines.dispatch.Dispatchers defaultDispatcher = DispatcherProvider.defaultDispatcher;
      app.async.CoroutineContext context = app.coroutines.internal.DefaultDispatcher.instance;
      MainDispatcherBase mainDispatcherBase = context;
      app.async.CoroutineContext unused = context.linkedContext;
      // A null instance falls through to the same fallback as the disabled case.
      if (mainDispatcherBase != null) return mainDispatcherBase;
    } else {
      return FragmentTask.INSTANCE;
    }

    return FragmentTask.INSTANCE;
  }
}
