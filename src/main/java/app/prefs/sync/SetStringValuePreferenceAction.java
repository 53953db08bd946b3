/*
 * Saves an OnBoardingStep into preferences as the string returned by its value method. The key and
 * step are captured at construction; create clones them into a new instance whose receiver is the
 * MutablePreferences given to invoke, and invokeSuspend performs the write and returns Unit
 * without suspending.
 */
package app.prefs.sync;

import app.onboarding.OnBoardingStep;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringValuePreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final Preferences.Key<String> key;
    public final OnBoardingStep stringValue;

    public SetStringValuePreferenceAction(Preferences.Key<String> key, OnBoardingStep stringValue, Continuation $completion) {
        super(2, $completion);
        this.key = key;
        this.stringValue = stringValue;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Both captured fields carry over to each new instance.
        SetStringValuePreferenceAction create = new SetStringValuePreferenceAction(key, stringValue, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetStringValuePreferenceAction) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.receiver).set(key, stringValue.value());
        return Unit.INSTANCE;
    }
}
