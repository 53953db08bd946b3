/*
 * Suspend lambda that acts on a boolean MutableState: if the flag is true it launches
 * ObserveStepTwoCoroutine for the captured PagerState on the captured scope, and in every case
 * sets the flag to false. It never suspends; the launched coroutine runs on its own and is not
 * awaited. For example, a true flag gives one launch and leaves false, so a second run launches
 * nothing.
 */
package app.learn.nav;

import androidx.compose.foundation.pager.PagerState;
import app.bridge.MutableState;
import kotlin.coroutines.Continuation;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.deeplink3.AppHelpers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final CoroutineScope scope;
    public final PagerState action;

    public ToggleFlagCoroutine(MutableState flagState, CoroutineScope coroutineScope, PagerState action, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.scope = coroutineScope;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PagerState action = this.action;
        return new ToggleFlagCoroutine(this.flagState, this.scope, action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it straight away with Unit
        // as the resume value.
        return ((ToggleFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before any state is read, so a failed resume stops here
        // without touching the flag.
        AppHelpers.throwOnFailure(obj);
        MutableState flagState = this.flagState;
        // Launch the pending action once, then clear the flag
        if (((Boolean) flagState.getValue()).booleanValue()) {
            ObserveStepTwoCoroutine deferredCoroutine = new ObserveStepTwoCoroutine(this.action);
            CoroutineLauncher.launch(this.scope, null, null, deferredCoroutine, 3);
        }
        // Cleared whether or not a launch happened, so the action runs at most once per true value
        // written to the flag.
        flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
