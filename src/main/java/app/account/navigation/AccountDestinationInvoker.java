/*
 * Callback that sends one fixed account destination to the navigator's current keyframe and
 * returns Unit. The destination is fixed by kind at construction, but navigator.currentKeyframe is
 * read at each invoke, so whatever that field holds at call time is what receives the destination.
 * If that field does not hold a CaseDispatchFunction, the cast throws ClassCastException.
 */
package app.account.navigation;

import app.dispatch3.CaseDispatchFunction;

import com.elvalin.magic.view.me.AccountDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountDestinationInvoker implements Function0 {
    public final int kind;
    public final KeyframeInterpolator navigator;

    public AccountDestinationInvoker(KeyframeInterpolator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 pick the first three destinations; every other value, negatives
        // included, falls through to FRAGRANCE_FINDER.
        switch (kind) {
            case 0:
                ((CaseDispatchFunction) navigator.currentKeyframe).invoke(AccountDestination.PRO_SKIN_ANALYSIS);
                return Unit.INSTANCE;
            case 1:
                ((CaseDispatchFunction) navigator.currentKeyframe).invoke(AccountDestination.COMPLEXION_EDIT);
                return Unit.INSTANCE;
            case 2:
                ((CaseDispatchFunction) navigator.currentKeyframe).invoke(AccountDestination.COLOUR_PROFILE);
                return Unit.INSTANCE;
            default:
                ((CaseDispatchFunction) navigator.currentKeyframe).invoke(AccountDestination.FRAGRANCE_FINDER);
                return Unit.INSTANCE;
        }
    }
}
