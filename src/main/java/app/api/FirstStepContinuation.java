/*
 * Resumes fetchVallaTixResults: invokeSuspend saves the resumed value in result, sets the sign bit
 * of label, and calls that method again with null arguments and this continuation.
 */
package app.api;

import app.coroutines.Continuation;

public final class FirstStepContinuation extends Continuation {
    public ApiRepository repository;
    public Object result;
    public int label;
    public final ApiRepository machine;

    public FirstStepContinuation(ApiRepository obj, Continuation continuation) {
        super(continuation);
        this.machine = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.fetchVallaTixResults(null, null, this);
    }
}
