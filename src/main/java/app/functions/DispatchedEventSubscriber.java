/*
 * Adapts a Braze event subscriber to one of two static handlers, each of which gets the stored
 * payload and the incoming event.
 */
package app.functions;

import bo.app.eb_2;
import bo.app.p9_2;
import bo.app.w4_2;

import com.braze.events.IEventSubscriber;

public final class DispatchedEventSubscriber implements IEventSubscriber {
    public final int selector;
    public final eb_2 payload;

    public DispatchedEventSubscriber(eb_2 payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final void trigger(Object event) {
        switch (this.selector) {
            case 0:
                eb_2.a(this.payload, (w4_2) event);
                return;
            default:
                eb_2.a(this.payload, (p9_2) event);
                return;
        }
    }
}
