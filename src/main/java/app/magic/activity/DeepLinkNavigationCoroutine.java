/*
 * A one-step suspend lambda that hands its three captured values to
 * DeepLinkNavigationCoroutineKt.deepLinkNavigationCoroutine and then finishes with Unit. create
 * copies the captures into a fresh instance tied to the new continuation, invoke starts that
 * instance, and invokeSuspend runs as a two-state machine on label.
 */
package app.magic.activity;

import com.elvalin.magic.MagicBaseActivity;
import com.elvalin.magic.deeplinking.domain.DeepLinkBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block DeepLinkCollector launches on the activity's lifecycle scope: navigates to the deep
 * link once the activity is resumed (deepLinkNavigationCoroutine).
 */
public final class DeepLinkNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeepLinkBase deepLinkData;
    public final MagicBaseActivity activity;
    public final DeepLinkBase pendingDeepLink;
    public int label;

    public DeepLinkNavigationCoroutine(DeepLinkBase deepLinkData, MagicBaseActivity activity, DeepLinkBase pendingDeepLink, Continuation completion) {
        super(2, completion);
        this.deepLinkData = deepLinkData;
        this.activity = activity;
        this.pendingDeepLink = pendingDeepLink;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeepLinkNavigationCoroutine(deepLinkData, activity, pendingDeepLink, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeepLinkNavigationCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Label 0 is the first entry. It sets label to 1 before the call, so when the suspended
        // call later resumes this object, it lands in case 1, which only rethrows a failure
        // carried in result. Any other label means resume came before invoke.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = DeepLinkNavigationCoroutineKt.deepLinkNavigationCoroutine(deepLinkData, activity, pendingDeepLink, this);
                // Returning the suspend marker hands control back to the caller, and the call's
                // result arrives later through resume.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
