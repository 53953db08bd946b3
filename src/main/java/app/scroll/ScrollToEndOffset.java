/*
 * Two-argument suspend lambda that takes an OffsetScope and moves its controller from the
 * controller's current value to the stored offset through OffsetController.moveTo, with a final
 * argument of 1. It finishes in a single step and returns Unit.
 */
package app.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.deeplink3.AppHelpers;

public final class ScrollToEndOffset extends coroutines.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final long offset;
    public Object scope;

    public ScrollToEndOffset(long offset, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.offset = offset;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scopeValue, kotlin.coroutines.Continuation continuation) {
        ScrollToEndOffset offset = new ScrollToEndOffset(this.offset, continuation);
        offset.scope = scopeValue;
        return offset;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is cast to OffsetScope, so any other type throws ClassCastException
        // before the body runs.
        ScrollToEndOffset offset = (ScrollToEndOffset) this.create((OffsetScope) first, (kotlin.coroutines.Continuation) second);
        return offset.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to AppHelpers.throwOnFailure before any movement happens.
        AppHelpers.throwOnFailure(result);

        OffsetScope scope = (OffsetScope) this.scope;
        OffsetController scrollLogic = scope.controller;
        OffsetController.moveTo(scrollLogic, scrollLogic.current, this.offset, 1);
        return Unit.INSTANCE;
    }
}
