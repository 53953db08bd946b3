/*
 * Forwards an incoming Braze event, together with the stored x3_2 payload, to x3_2.a. Selector 0
 * expects a yc_2 event and any other selector an ad_2 event; an event of the wrong type throws
 * ClassCastException.
 */
package app.functions;

import bo.app.ad_2;
import bo.app.x3_2;
import bo.app.yc_2;

import com.braze.events.IEventSubscriber;

public final class DispatchedTrackerSubscriber implements IEventSubscriber {
    public final int selector;
    public final x3_2 payload;

    public DispatchedTrackerSubscriber(x3_2 payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final void trigger(Object event) {
        switch (this.selector) {
            case 0:
                x3_2.a(this.payload, (yc_2) event);
                return;
            default:
                x3_2.a(this.payload, (ad_2) event);
                return;
        }
    }
}
