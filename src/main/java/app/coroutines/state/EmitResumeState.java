/*
 * Holds the collector and the resumption result so that a suspended emit call can be re-entered
 * where it stopped.
 */
package app.coroutines.state;

import app.constraints2.ValueMappingCollector;

import coroutineinternal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Suspension state of emit; the sign bit of label marks a resumed call.
public final class EmitResumeState extends ContinuationImpl {
    public final ValueMappingCollector collector;
    public Object result;
    public int label;

    public EmitResumeState(ValueMappingCollector valueMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling emit again with this object as the continuation; the value argument
        // is null on this path.
        return this.collector.emit(null, this);
    }
}
