/*
 * Routes a Braze event to one of two ub_2.a overloads, passing the owner captured at construction
 * along with the event. Kind decides which event type the incoming object is treated as.
 */
package app.functions;

import bo.app.ub_2;
import bo.app.vb_2;
import bo.app.wa_2;

import com.braze.events.IEventSubscriber;

public final class EventForwarder implements IEventSubscriber {
    public final int kind;
    public final ub_2 owner;

    public EventForwarder(ub_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Kind 0 casts to vb_2 and any other kind casts to wa_2, so an event of the other type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ub_2.a(this.owner, (vb_2) obj);
                return;
            default:
                ub_2.a(this.owner, (wa_2) obj);
                return;
        }
    }
}
