/*
 * Reads three biometric flags from a preferences snapshot and packs them into a
 * BiometricUserSettingData. An instance is a suspending two-argument function: invoke makes a copy
 * through create with the preferences as receiver, then runs invokeSuspend, which reads the keys
 * and returns the result without suspending.
 */
package app.prefs.sync;

import app.model.serial.BiometricUserSettingData;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BiometricSettingsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    /**
     * The arity is passed straight to SuspendLambda; create always uses 2, matching the
     * preferences argument plus the continuation.
     */
    public BiometricSettingsLoader(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        BiometricSettingsLoader create = new BiometricSettingsLoader(2, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BiometricSettingsLoader) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke passes Unit, so a direct call
        // never throws here.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$read = (MutablePreferences) this.receiver;
        Boolean it = (Boolean) $this$read.get(PreferencesKeys.booleanKey("biometricAvailability"));
        boolean biometricAvail = it != null ? it.booleanValue() : false;
        Boolean it2 = (Boolean) $this$read.get(PreferencesKeys.booleanKey("biometricEnabled"));
        boolean bio = it2 != null ? it2.booleanValue() : false;
        // Unlike the two flags above, a missing prompt key is not defaulted to false, so an unset
        // prompt reaches BiometricUserSettingData as null.
        Boolean promptStatus = (Boolean) $this$read.get(PreferencesKeys.booleanKey("biometricShowPrompt"));
        return new BiometricUserSettingData(biometricAvail, bio, promptStatus);
    }
}
