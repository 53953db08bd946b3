/*
 * Runs once UI setup finishes. It rethrows a failed result, logs completion, sets the activity's
 * ready flag to false, and cancels the activity's pending and init jobs if they exist. It
 * completes without suspending and returns Unit.
 */
package app.magic.activity;

import app.deeplink3.AppHelpers;

import logging.AppLogger;

import com.elvalin.magic.MagicBaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class InitialiseUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicBaseActivity activity;

    public InitialiseUiCoroutine(MagicBaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitialiseUiCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument goes no further than create, which ignores it.
        return ((InitialiseUiCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        AppLogger.logger.log("setUi - initialization complete");
        // A false ready flag is what lets SplashDismissListener remove itself and allow drawing on
        // the next pre-draw pass.
        this.activity.setReady(false);
        Job job = this.activity.getPendingJob();
        // Either job may be null, in which case it is skipped.
        if (job != null) {
            job.cancel(null);
        }
        Job job2 = this.activity.getInitJob();
        if (job2 != null) {
            job2.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
