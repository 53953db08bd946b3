/*
 * Holds the resume value and state of a suspended emit. invokeSuspend stores the value, sets
 * resultState's sign bit and calls collector.emit with null and itself.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends Ng.c_2 {
    public final FlowCollector collector;
    public Object result;
    public int resultState;
    /**
     * Not assigned in this class; it starts null.
     */
    public FlowCollector owner;

    public EmitContinuation(FlowCollector collector, kotlin.coroutines.Continuation continuation) {

        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags that the suspended call is being resumed.
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
