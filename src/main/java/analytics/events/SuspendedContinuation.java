/*
 * Resume state for ResultProvider.provide: proceed saves the delivered value, sets the sign bit of
 * label and re-enters provide with this object. A suspended marker passes straight through, and
 * any other result is wrapped in an Outcome.
 */
package analytics.events;

import coroutines.ContinuationBase;
import lang.Outcome;
import suspension.SuspendState;

public final class SuspendedContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ResultProvider owner;

    public SuspendedContinuation(ResultProvider owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object proceed(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.provide(this);
        return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : new Outcome(outcome);
    }
}
