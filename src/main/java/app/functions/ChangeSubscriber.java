/*
 * Event subscriber that forwards each triggered event, together with the stored q_2 owner, to an
 * overload of q_2.a. The selector set at construction decides which event type the incoming object
 * is cast to, and so which overload runs.
 */
package app.functions;

import bo.app.w2_2;
import bo.app.wa_2;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class ChangeSubscriber implements IEventSubscriber {
    public final int selector;
    public final bo.app.q_2 owner;

    public ChangeSubscriber(bo.app.q_2 owner, int n2) {
        this.selector = n2;
        this.owner = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object object) {
        // The cast must match the events this subscriber receives. An object of another type
        // throws ClassCastException before q_2.a is reached.
        switch (this.selector) {
            case 0: {
                bo.app.q_2.a(this.owner, (wa_2)object);
                break;
            }
            case 1: {
                bo.app.q_2.a(this.owner, (bo.app.t_2)object);
                break;
            }
            case 2: {
                bo.app.q_2.a(this.owner, (bo.app.s_2)object);
                break;
            }
            case 3: {
                bo.app.q_2.a(this.owner, (BrazeUserChangeEvent)object);
                break;
            }
            // Any selector outside 0 to 3 treats the event as w2_2.
            default: {
                bo.app.q_2.a(this.owner, (w2_2)object);
            }
        }
    }
}
