/*
 * Sends an incoming Braze event to one of three static handlers on different classes, each of
 * which gets the stored target and the event.
 */
package app.functions;

import bo.app.f1_2;
import bo.app.oa_2;
import bo.app.pa;
import bo.app.uc_2;
import bo.app.w4_2;
import bo.app.y4_2;

import com.braze.events.IEventSubscriber;

public final class DispatchedTargetSubscriber implements IEventSubscriber {
    public final int selector;
    public final Object target;

    /**
     * Takes the selector first, unlike most constructors in this package; the target must match
     * the selector: f1_2 for 0, oa_2 for 1 and y4_2 for any other value.
     */
    public DispatchedTargetSubscriber(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        // Both the target and the event are cast in each branch, so a mismatch in either throws
        // ClassCastException when the event arrives.
        switch (this.selector) {
            case 0:
                f1_2.a((f1_2) this.target, (uc_2) event);
                return;
            case 1:
                oa_2.a((oa_2) this.target, (pa) event);
                return;
            default:
                y4_2.a((y4_2) this.target, (w4_2) event);
                return;
        }
    }
}
