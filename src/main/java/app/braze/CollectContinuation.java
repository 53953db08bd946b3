/*
 * Holds the resume state for a suspended emit on a ValueMappingCollector and re-enters emit with a
 * null value when resumed.
 */
package app.braze;

import app.constraints2.ValueMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueMappingCollector collector;

    public CollectContinuation(ValueMappingCollector receiver, Continuation continuation) {
        super(continuation);
        this.collector = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, leaving the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return collector.emit((Object) null, this);
    }
}
