/*
 * Resume state for AnalyticsLogger.fetchResult: proceed stores the delivered value in result and
 * calls fetchResult again with this same object. A suspended marker is passed straight through,
 * and any other answer is wrapped in an Outcome.
 */
package analytics.events;

import coroutines.ContinuationBase;
import lang.Outcome;
import suspension.SuspendState;

public final class AnalyticsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AnalyticsLogger analytics;

    public AnalyticsContinuation(AnalyticsLogger analytics, ContinuationBase completion) {
        super(completion);
        this.analytics = analytics;
    }

    @Override
    public final Object proceed(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.analytics.fetchResult(this);
        return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : new Outcome(outcome);
    }
}
