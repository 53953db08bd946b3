/*
 * Coroutine body that starts a RepositoryLoadCoroutine over the sheet state in the given scope and
 * attaches a completion handler, then finishes at once without waiting for it. create copies the
 * captured scope, sheet state, callback and state with a new continuation, and invoke runs that
 * copy's invokeSuspend.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Ng.SuspendLambda;
import X.T1_2;
import app.dispatch5.SwitchLambda;
import app.bridge.Z_2;
import ch.L_2;
import kotlinx.coroutines.CoroutineScope;
import ri.E_2;
import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoreLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoroutineScope scope;

    public final T1_2 sheetState;

    public final Z_2 state;

    public final Function0 callback;

    /**
     * Parameter order puts callback before state; create passes them in the same order.
     */
    public StoreLoadCoroutine(CoroutineScope scope, T1_2 sheetState, Function0 callback, Z_2 state, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.sheetState = sheetState;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoreLoadCoroutine(this.scope, this.sheetState, this.callback, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.g0(obj);
        T1_2 sheetState = this.sheetState;
        // launch the load and react once the job completes
        Job job = E_2.C(this.scope, null, null, new RepositoryLoadCoroutine(sheetState, null), 3);
        // The handler receives the sheet state, callback and state with tag 1, and runs when the
        // job completes, whether normally, by failure or by cancellation.
        job.invokeOnCompletion(new SwitchLambda(sheetState, this.callback, this.state, 1));
        return Unit.INSTANCE;
    }
}
