/*
 * Continuation for InAppUpdateController.checkUpdate. Resuming stores the delivered value in
 * result, sets the top bit of label, and calls checkUpdate again with false, null, null, false and
 * this object as its continuation.
 */
package app.update;

import kotlin.coroutines.Continuation;

public final class ConsentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Value kept across suspension points.
    public InAppUpdateController savedController;
    public Object result;
    public int label;
    public final InAppUpdateController checker;

    public ConsentContinuation(InAppUpdateController controller, Continuation continuation) {
        super(continuation);
        this.checker = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.checker.checkUpdate(false, null, null, false, this);
    }
}
