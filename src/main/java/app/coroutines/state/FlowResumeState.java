/*
 * Keeps the TypedHolder and a spilled holder reference so that loadCalendarEvents can suspend and
 * later continue from label.
 */
package app.coroutines.state;

import app.coordinator.TypedHolder;

import coroutineinternal.ContinuationImpl;

// Suspension state of loadCalendarEvents; the sign bit of label marks a resumed call.
public final class FlowResumeState extends ContinuationImpl {
    /**
     * Saved across a suspension point so the value survives while the call is paused.
     */
    public TypedHolder spilledHolder;
    public Object result;
    public int label;
    public final TypedHolder owner;

    public FlowResumeState(TypedHolder typedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = typedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCalendarEvents(null, null, this);
    }
}
