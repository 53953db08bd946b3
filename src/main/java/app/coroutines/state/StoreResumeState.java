package app.coroutines.state;

import app.holder.ValueHolder;

import coroutineinternal.ContinuationImpl;

// Suspension state of saveAnswers; the sign bit of label marks a resumed call.
public final class StoreResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueHolder owner;

    public StoreResumeState(ValueHolder valueHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = valueHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and leaves the rest of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveAnswers with null arguments. The resumed value is carried in result.
        return this.owner.saveAnswers(null, null, null, this);
    }
}
