/*
 * Resumes BaseApplication.initialize as a coroutine continuation. invokeSuspend keeps the resumed
 * value in pendingValue, sets the top bit of label, and re-enters initialize with this
 * continuation as its argument. The remaining fields hold values across suspensions.
 */
package app.di;

import com.elvalin.magic.baseApplication.BaseApplication;

import app.coroutine.Continuation;

public final class ApplicationInitContinuation extends Continuation {
    public final BaseApplication application;
    public int label;
    public Object pendingKey;
    public String pendingText;
    public Object pendingValue;
    public ApplicationInitContinuation(BaseApplication baseapplication, Continuation continuation)
    {
        super(continuation);
        application = baseapplication;
    }

    @Override // app.coroutine.Continuation
    public final Object invokeSuspend(Object obj)
    {
        pendingValue = obj;
        // flag the call as resumed
        label |= 0x80000000;
        return BaseApplication.initialize(application, this);
    }
}
