/*
 * Resume frame for ValueMappingCollector.emit; invokeSuspend keeps the resumed value, sets the
 * sign bit of jsonTransform without touching its lower bits, and calls emit again on the same
 * collector with null and itself.
 */
package app.prefs.sync;

import app.constraints2.ValueMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final ValueMappingCollector collector;
    public Object result;
    public int jsonTransform;

    public FlowEmitContinuation(ValueMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.jsonTransform |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
