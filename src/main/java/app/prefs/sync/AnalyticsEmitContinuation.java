/*
 * Holds the suspended position of a call to SwitchFlowCollector.emit, so that on resumption the
 * same collector's emit is entered again with this object as its continuation.
 */
package app.prefs.sync;

import app.constraints.SwitchFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalyticsEmitContinuation extends ContinuationImpl {
    public final SwitchFlowCollector analyticsCollector;
    public Object result;
    public int state;

    public AnalyticsEmitContinuation(SwitchFlowCollector analyticsCollector, Continuation $completion) {
        super($completion);
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR sets only the sign bit, so any step label already in the lower bits of state
        // survives the re-entry into emit.
        this.state |= Integer.MIN_VALUE;
        return this.analyticsCollector.emit(null, this);
    }
}
