/*
 * Continuation that holds offset and the resume result for DefaultOrder.applyOffsets. Each resume
 * sets the top bit of label and re-enters applyOffsets with zero offsets and itself.
 */
package app.scroll;

public final class LongStateContinuation extends coroutines.internal.ContinuationImpl {
    public long offset;
    public final DefaultOrder outer;
    public Object result;
    public int label;

    public LongStateContinuation(DefaultOrder order, coroutines.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = order;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.outer.applyOffsets(0L, 0L, this);
    }
}
