/*
 * Zero-argument action that flips a boolean held in an h0_2 state by reading it, negating it and
 * writing it back. Both branches do the same thing. The cast and unboxing require the state to
 * hold a non-null Boolean, or invoke throws.
 */
package app.marketing.ui;

import app.bridge.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int selector;
    public final h0_2 state;

    public ToggleStateAction(h0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                h0_2 state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            default: {
                h0_2 state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
