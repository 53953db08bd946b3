/*
 * A two-argument suspend lambda that registers or unregisters the Braze in-app message manager for
 * an activity. create copies the captured flag and activity into a new instance bound to the given
 * continuation, and invoke runs that copy's body with Unit. The body finishes without suspending
 * and returns Unit.
 */
package app.braze;

import androidx.lifecycle.Lifecycle;

import app.di.BaseActivity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleInAppMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final BaseActivity lifecycleOwner;

    public ToggleInAppMessageLambda(boolean enabled, BaseActivity lifecycleOwner, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BaseActivity lifecycleOwner = this.lifecycleOwner;
        // Each call gets its own instance, so the captured values are shared but the continuation
        // is not.
        return new ToggleInAppMessageLambda(this.enabled, lifecycleOwner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToggleInAppMessageLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any registration work.
        ResultKt.throwOnFailure($result);
        bj.a_2 logger = bj.c_2.a;
        boolean enabled = this.enabled;
        // Passes text such as "toggleInAppMessage: true" built from the captured flag.
        logger.b("toggleInAppMessage: " + enabled);
        BaseActivity activity = this.lifecycleOwner;
        // When enabled but the activity is below RESUMED, nothing is registered or unregistered.
        if (enabled) {
            // Only register while the activity is in the foreground.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                BrazeInAppMessageManager.Companion.getInstance().registerInAppMessageManager(activity);
            }
        } else {
            // Unregistering does not check the lifecycle state.
            BrazeInAppMessageManager.Companion.getInstance().unregisterInAppMessageManager(activity);
        }

        return Unit.INSTANCE;
    }
}
