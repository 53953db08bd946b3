/*
 * Suspend lambda that tests whether an auth result is missing, answering true when it is null.
 */
package app.solrorex;

import app.deeplink3.L_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import account.model.AuthResult;

public final class BagEmptyCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance so the captured result is not shared between runs.
        BagEmptyCheck bagEmptyCheck = new BagEmptyCheck(2, continuation);
        bagEmptyCheck.value = obj;
        return bagEmptyCheck;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument must be an AuthResult or null, otherwise the cast throws.
        return ((BagEmptyCheck) create((AuthResult) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.g0(obj);
        // Runs straight through without suspending and returns a boxed Boolean, for example false
        // for any non-null result.
        return Boolean.valueOf(this.value == null);
    }

    public BagEmptyCheck(int i, Continuation continuation) {
        super(i, continuation);
    }
}
