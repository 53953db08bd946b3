/*
 * Wraps a null check on an AnimatorSet as a two-argument suspend lambda. invoke binds the
 * AnimatorSet into a fresh instance through create, then runs invokeSuspend, which yields true
 * exactly when the bound set is not null.
 */
package app.animation2;

import Ng.j;

import android.animation.AnimatorSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatorSetNotNullSuspend extends j implements Function2<Object, Object, Object> {
    /**
     * The AnimatorSet bound by create and read once by invokeSuspend.
     */
    public Object value;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AnimatorSetNotNullSuspend suspendLambda = new AnimatorSetNotNullSuspend(2, continuation);
        suspendLambda.value = obj;
        return suspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds its own instance, so separate calls never share value.
        return ((AnimatorSetNotNullSuspend) create((AnimatorSet) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.deeplink3.L_2.g0(obj);
        // No suspension point is reached, so the boxed Boolean is returned directly.
        return ((AnimatorSet) this.value) != null;
    }

    public AnimatorSetNotNullSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
