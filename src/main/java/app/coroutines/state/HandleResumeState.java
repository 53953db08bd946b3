package app.coroutines.state;

import app.dispatch.QuestionUseCase;

import coroutineinternal.ContinuationImpl;

// Suspension state of execute; the sign bit of label marks a resumed call.
public final class HandleResumeState extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuestionUseCase owner;

    public HandleResumeState(QuestionUseCase questionUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = questionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and leaves the rest of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute with null and 0 as arguments. The resumed value is carried in result.
        return this.owner.execute(null, 0, null, this);
    }
}
