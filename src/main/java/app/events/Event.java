// Stands in for Play services' SignInCoordinator (the sign-in callback binder a client connection
// runs) under the name app.parcel.SignInServiceStub casts itself to for code 8: the handler results are
// posted to, and the last sign-in status result handed over on it. Java in the source tree, not in
// stubs/, because it extends app.parcel.SignInServiceStub (a first-commit file) and comes in with it.
package app.events;

import android.os.Handler;

import app.parcel.SignInServiceStub;
import app.parcel.SignInStatusResult;

public class Event extends SignInServiceStub {
    public final Handler handler;
    public volatile SignInStatusResult lastResult;

    public Event(Handler handler) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 0);
        this.handler = handler;
    }

    /** The sign-in finished with this result (on the handler's thread). */
    public void onSignInComplete(SignInStatusResult result) {
        this.lastResult = result;
    }
}
