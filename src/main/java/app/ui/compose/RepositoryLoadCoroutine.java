package app.ui.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import Ng.SuspendLambda;
import X.T1_2;
import ch.L_2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine StoreLoadCoroutine launches on the sheet's state: it hides the sheet and completes
 * once the sheet is hidden (like SuspendAction, which does the same for SheetStateHolder); the job's
 * completion handler then reacts to the hidden sheet.
 */
public final class RepositoryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final T1_2 sheetState;

    public int label;

    public RepositoryLoadCoroutine(T1_2 sheetState, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RepositoryLoadCoroutine(this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RepositoryLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                L_2.g0(obj);
                this.label = 1;
                if (this.sheetState.hide(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed hide is rethrown here.
                L_2.g0(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
