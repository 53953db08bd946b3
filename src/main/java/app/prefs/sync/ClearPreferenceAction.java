/*
 * Removes a single preference key inside an edit of MutablePreferences. The key is fixed at
 * construction and carried into each fresh instance made by create, which binds the preferences
 * passed to invoke as the receiver before invokeSuspend performs the removal and returns Unit
 * without suspending.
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

public final class ClearPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final Preferences.Key<?> key;

    public ClearPreferenceAction(Preferences.Key<?> key, Continuation $completion) {
        super(2, $completion);
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Copying the captured key lets each invocation run on its own instance with its own
        // receiver, while always removing the same key.
        ClearPreferenceAction create = new ClearPreferenceAction(key, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearPreferenceAction) (Object) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.receiver).remove(key);
        return Unit.INSTANCE;
    }
}
