/*
 * Function0 that, when invoked, runs the wrapped action or hands it to a helper according to the
 * selector. Selectors 0 to 6 and 9 invoke the action and return Unit. Selectors 7 and 8, and every
 * other value, pass the action to a helper and return that helper's result.
 */
package app.fragments;

import androidx.navigation.NavController;

import bo.app.o0_2;

import com.braze.support.BrazeLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Function0 action;
    public final int selector;

    public ActionRunner(int selector, Function0 action) {
        this.selector = selector;
        this.action = action;
    }

    /**
     * Always uses selector 0, so the action is null-checked; the NavController argument is
     * accepted but not stored.
     */
    public ActionRunner(Function0 action, NavController navController) {
        this.selector = 0;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 backClickListener = this.action;
        switch (this.selector) {
            case 0:
                // Only case 0 tolerates a null action, giving a no-op that still returns Unit.
                if(backClickListener != null) {
                    backClickListener.invoke();
                    Unit backClickListener2 = unit;
                    return unit;
                }
                return unit;
            case 1:
                // Here and in cases 2 to 6 and 9 the action must be non-null, or invoke throws
                // NullPointerException.
                backClickListener.invoke();
                return unit;
            case 2:
                backClickListener.invoke();
                return unit;
            case 3:
                backClickListener.invoke();
                return unit;
            case 4:
                backClickListener.invoke();
                return unit;
            case 5:
                backClickListener.invoke();
                return unit;
            case 6:
                backClickListener.invoke();
                return unit;
            case 7:
                return o0_2.a(backClickListener);
            case 8:
                return BrazeLogger.b(backClickListener);
            case 9:
                backClickListener.invoke();
                return unit;

            default:
                return com.braze.c_2.a(backClickListener);
        }
    }
}
