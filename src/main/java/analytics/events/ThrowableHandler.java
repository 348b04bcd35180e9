/*
 * Stateless shared callback that requires a non-null Throwable argument, otherwise ignores it, and
 * returns NoValue.INSTANCE.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import functions.Callback;
import lang.NoValue;

public final class ThrowableHandler implements Callback {
    public static final ThrowableHandler INSTANCE = new ThrowableHandler();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNull((Throwable) obj, "it");
        return NoValue.INSTANCE;
    }
}
