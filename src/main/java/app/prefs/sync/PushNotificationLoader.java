/*
 * Reads the push-notification flag and its source text from preferences into a
 * PushNotificationData. invoke binds the preferences to a new instance from create and runs
 * invokeSuspend, which reads both keys and returns without suspending.
 */
package app.prefs.sync;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import app.notification.PushNotificationData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PushNotificationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    /**
     * The arity passes to SuspendLambda; create always supplies 2.
     */
    public PushNotificationLoader(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        PushNotificationLoader create = new PushNotificationLoader(2, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PushNotificationLoader) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$read = (MutablePreferences) this.receiver;
        Boolean it = (Boolean) $this$read.get(PreferencesKeys.booleanKey("pushNotification"));
        boolean notification = it != null ? it.booleanValue() : false;
        String it2 = (String) $this$read.get(PreferencesKeys.stringKey("pushNotification_source"));
        // Both values have defaults: an absent flag gives false and an absent source gives the
        // empty string, so PushNotificationData is never given null here.
        if (it2 == null) {
            it2 = "";
        }
        // The flag comes first and the source second in the constructor call.
        return new PushNotificationData(notification, it2);
    }
}
