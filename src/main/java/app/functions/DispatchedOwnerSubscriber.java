/*
 * Routes an incoming Braze event to one of four static handlers on h5_2, all sharing the stored
 * owner; the selector decides which event type the handler expects.
 */
package app.functions;

import bo.app.ad_2;
import bo.app.h5_2;
import bo.app.i5_2;
import bo.app.p9_2;
import bo.app.yc_2;

import com.braze.events.IEventSubscriber;

public final class DispatchedOwnerSubscriber implements IEventSubscriber {
    public final int selector;
    public final h5_2 owner;

    public DispatchedOwnerSubscriber(h5_2 owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void trigger(Object event) {
        // Selector 0 expects yc_2, 1 expects ad_2, 2 expects p9_2, and any other value expects
        // i5_2; an event of a different type throws ClassCastException.
        switch (this.selector) {
            case 0:
                h5_2.a(this.owner, (yc_2) event);
                return;
            case 1:
                h5_2.a(this.owner, (ad_2) event);
                return;
            case 2:
                h5_2.a(this.owner, (p9_2) event);
                return;
            default:
                h5_2.a(this.owner, (i5_2) event);
                return;
        }
    }
}
