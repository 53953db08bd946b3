package app.flow;

import ui.C_2;
import ui.i_2;

/**
 * Holds the state of a suspended emit call. Resuming re-enters emit with this object and a null
 * first argument.
 */
public final class EmitContinuation extends Ng.c_2 {
    public final C_2 collector;
    public Object result;
    public int resultState;
    public i_2 owner;

    public EmitContinuation(C_2 collector, kotlin.coroutines.Continuation continuation) {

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
