/*
 * Stores a captured string under a captured Preferences key during a preferences edit. create
 * makes a new instance carrying the same key and value and binding the MutablePreferences from
 * invoke; invokeSuspend sets the entry and returns Unit without suspending.
 */
package app.prefs.sync;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final Preferences.Key<String> key;
    public final String value;

    public SetStringPreferenceAction(Preferences.Key<String> key, String value, Continuation $completion) {
        super(2, $completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // this.value has to be qualified because the parameter named value, the preferences
        // object, shadows the field; that parameter becomes the receiver.
        SetStringPreferenceAction create = new SetStringPreferenceAction(key, this.value, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetStringPreferenceAction) (Object) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.receiver).set(key, value);
        return Unit.INSTANCE;
    }
}
