/*
 * Reads the dataAnalysis boolean from a preferences snapshot, treating a missing key as false.
 * invoke makes a fresh instance via create with the preferences as receiver and runs invokeSuspend
 * at once, which returns without suspending.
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

public final class DataAnalysisLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public DataAnalysisLoader(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The arity is fixed at 2 here: one preferences argument plus the continuation.
        DataAnalysisLoader create = new DataAnalysisLoader(2, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DataAnalysisLoader) (Object) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Boolean dataAnalysis = (Boolean) ((MutablePreferences) this.receiver).get(PreferencesKeys.booleanKey("dataAnalysis"));
        // The primitive result is boxed to Boolean because invokeSuspend returns Object; an absent
        // key and a stored false both give false.
        return dataAnalysis != null ? dataAnalysis.booleanValue() : false;
    }
}
