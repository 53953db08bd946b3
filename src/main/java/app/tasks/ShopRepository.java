// Stands in for Play services' merged runnable (zacr; kind 4) under the name app.parcel.SignInServiceStub
// posts: it hands a sign-in status result to its coordinator (app.events.Event) on the coordinator's
// handler. Java in the source tree, not in stubs/, because it names app.events.Event and comes in with it.
package app.tasks;

import app.events.Event;
import app.parcel.SignInStatusResult;

public final class ShopRepository implements Runnable {
    public final int kind;
    public final Event target;
    public final SignInStatusResult result;
    public final boolean flag;

    public ShopRepository(int kind, Event target, SignInStatusResult result, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 4) {
            target.onSignInComplete(result);
        }
    }
}
