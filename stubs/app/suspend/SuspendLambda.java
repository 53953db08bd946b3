// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (a suspend lambda, made with its arity) under the
// name the learn pager's Java uses (app.suspend.SuspendLambda): a thin subclass of the real one, as Ng.j.
package app.suspend;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
