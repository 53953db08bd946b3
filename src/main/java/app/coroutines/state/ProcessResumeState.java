/*
 * Saves compute's locals across suspensions: an input, data, a text value and a MutableStateFlow,
 * together with the latest result and the label.
 */
package app.coroutines.state;

import kotlinx.coroutines.flow.MutableStateFlow;

import coroutineinternal.ContinuationImpl;

// Suspension state of compute; the sign bit of label marks a resumed call.
public final class ProcessResumeState extends ContinuationImpl {
    /**
     * Spilled fields keep compute's locals alive while the coroutine is paused.
     */
    public Object spilledInput;
    public Object spilledData;
    public String spilledText;
    public MutableStateFlow spilledFlow;
    public Object result;
    public int label;
    public final GetVallaTixResultUseCase owner;

    public ProcessResumeState(GetVallaTixResultUseCase getVallaTixResultUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getVallaTixResultUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption calls compute again with null arguments and this object as the continuation.
        return this.owner.compute(null, null, null, null, this);
    }
}
