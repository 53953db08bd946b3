/*
 * Continuation that carries the locals of AnimationRunner.animate across suspensions. On resume it
 * stores the result, sets the top bit of label and re-enters animate with null arguments and
 * itself.
 */
package app.scroll;

import kotlin.jvm.functions.Function0;

public final class AnimationContinuation extends coroutines.internal.ContinuationImpl {
    public AnimationRunner state;
    public float velocity;
    public animation.Dispatcher2 flinger;
    public Function0 onEnd;
    public final AnimationRunner outer;
    public Object result;
    public int label;

    public AnimationContinuation(AnimationRunner state, coroutines.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.outer.animate(null, null, this);
    }
}
