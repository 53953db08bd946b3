/*
 * Captures a BrazeUserChangeEvent for deferred handling. Selector 0 passes the event to q_2.a and
 * 1 passes it to q_2.b, while any other selector passes it to BrazeInAppMessageManager.E; the
 * call's result is returned.
 */
package app.functions;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class UserChangeFunction implements Function0 {
    public final int selector;
    public final BrazeUserChangeEvent event;

    public UserChangeFunction(BrazeUserChangeEvent event, int n2) {
        this.selector = n2;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return bo.app.q_2.a(this.event);
            }
            case 1: {
                return bo.app.q_2.b(this.event);
            }
        }
        return BrazeInAppMessageManager.E(this.event);
    }
}
