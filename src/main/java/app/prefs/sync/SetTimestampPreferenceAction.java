/*
 * Writes a captured long under a captured Preferences key inside a preferences edit, in the same
 * way as SetLongPreferenceAction. invoke goes through create, which makes a new instance carrying
 * key and timestamp and binding the MutablePreferences as receiver; invokeSuspend then stores the
 * value and returns Unit.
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

public final class SetTimestampPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final Preferences.Key<Long> key;
    public final long timestamp;

    /**
     * The arity is always 2: the preferences argument plus the continuation.
     */
    public SetTimestampPreferenceAction(Preferences.Key<Long> key, long timestamp, Continuation $completion) {
        super(2, $completion);
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        SetTimestampPreferenceAction create = new SetTimestampPreferenceAction(key, timestamp, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetTimestampPreferenceAction) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.receiver).set(key, timestamp);
        return Unit.INSTANCE;
    }
}
