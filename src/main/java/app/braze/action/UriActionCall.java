/*
 * Wraps one UriAction and a call index as a no-argument function, and invoke dispatches on that
 * index.
 */
package app.braze.action;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class UriActionCall implements Function0 {
    public final UriAction action;
    public final int index;

    public UriActionCall(UriAction instance, int callIndex) {
        index = callIndex;
        action = instance;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls k, index 1 calls e, and any other value falls through to c.
        switch (index) {
            case 0:
                return UriAction.k(action);
            case 1:
                return UriAction.e(action);
        }

        return UriAction.c(action);
    }
}
