/*
 * A coroutine handler whose exception handling depends on mode: mode 1 reports the throwable with
 * the context and returns true, and any other mode defers to the superclass.
 */
package app.coroutines;

import app.async.CoroutineContext;

public class ExceptionDispatcher extends CoroutineHandler {
	public final int mode;

	// Constructor
	public ExceptionDispatcher(final CoroutineContext context, boolean isInterrupted, int mode) {
		super(context, isInterrupted);
		this.mode = mode;
	}

	// Methods
	@Override
	public boolean handleException(Throwable throwable) {
		switch(mode) {
			default -> {
				return super.handleException(throwable);
			}
			case 1 -> {
				Coroutines.handleCoroutineException(throwable, context);
				return true;
			}
		}
	}
}
