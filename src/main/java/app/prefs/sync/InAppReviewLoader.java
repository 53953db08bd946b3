/*
 * Builds a ReviewStatus from two stored values: the inAppReview flag and the long stored under
 * inAppReviewInitDate. invoke binds the preferences to a fresh instance from create and runs
 * invokeSuspend, which reads both keys and returns without suspending.
 */
package app.prefs.sync;

import app.notification.ReviewStatus;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InAppReviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public InAppReviewLoader(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        InAppReviewLoader create = new InAppReviewLoader(2, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InAppReviewLoader) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$read = (MutablePreferences) this.receiver;
        Boolean it = (Boolean) $this$read.get(PreferencesKeys.booleanKey("inAppReview"));
        boolean appReview = it != null ? it.booleanValue() : false;
        Long it2 = (Long) $this$read.get(PreferencesKeys.longKey("inAppReviewInitDate"));
        // An unset date reads as 0L and an unset flag as false, so an empty store yields a
        // ReviewStatus built from 0 and false.
        long inAppReviewInitDate = it2 != null ? it2.longValue() : 0L;
        // The constructor takes the date first and the flag second, the reverse of the order in
        // which they are read.
        return new ReviewStatus(inAppReviewInitDate, appReview);
    }
}
