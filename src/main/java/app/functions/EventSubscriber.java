/*
 * Routes a Braze event to one of two de_2.a overloads, passing the owner captured at construction
 * along with the event. Kind decides which event type the incoming object is treated as.
 */
package app.functions;

import bo.app.de_2;
import bo.app.ud_2;
import bo.app.vd_2;

import com.braze.events.IEventSubscriber;

public final class EventSubscriber implements IEventSubscriber {
    public final int kind;
    public final de_2 owner;

    public EventSubscriber(de_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Kind 0 casts to vb_2's sibling vd_2 and any other kind casts to ud_2; a mismatched
        // object throws ClassCastException.
        switch (this.kind) {
            case 0:
                de_2.a(this.owner, (vd_2) obj);
                return;
            default:
                de_2.a(this.owner, (ud_2) obj);
                return;
        }
    }
}
