/*
 * Reads the internalUserMode flag from preferences and wraps it in a UserSettingDataModel. invoke
 * runs a fresh instance built by create with the preferences as receiver, and invokeSuspend
 * returns the model without suspending.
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

public final class InternalUserModeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    /**
     * The arity goes straight to SuspendLambda; create always supplies 2.
     */
    public InternalUserModeLoader(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        InternalUserModeLoader create = new InternalUserModeLoader(2, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InternalUserModeLoader) (Object) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Boolean mode = (Boolean) ((MutablePreferences) this.receiver).get(PreferencesKeys.booleanKey("internalUserMode"));
        // A missing key becomes false, so an empty store yields a model whose modeInternalContent
        // is false, equal by equals to one built from a stored false.
        return new UserSettingDataModel(mode != null ? mode.booleanValue() : false);
    }
}
