/*
 * Abstract binder base for the remote service whose transaction codes start at zero.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteService, IInterface {
    public static final int TRANSACTION_BASE;

    static {
        TRANSACTION_BASE = 0;
    }
}
