/*
 * Reads the long stored under inboxMeLastSeen from preferences, returning 0 when it is absent.
 * invoke builds a new instance through create with the preferences as receiver and calls
 * invokeSuspend, which completes without suspending.
 */
package app.prefs.sync;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InboxLastSeenLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    /**
     * create always passes arity 2, for the preferences argument and the continuation.
     */
    public InboxLastSeenLoader(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        InboxLastSeenLoader create = new InboxLastSeenLoader(2, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InboxLastSeenLoader) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Long it = (Long) ((MutablePreferences) this.receiver).get(PreferencesKeys.longKey("inboxMeLastSeen"));
        // The value is boxed as a Long because invokeSuspend returns Object; a missing key and a
        // stored 0 look the same to the caller.
        return new Long(it != null ? it.longValue() : 0L);
    }
}
