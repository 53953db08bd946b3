// Stands in for Play services' internal binder stub base (the receiving side of the measurement
// and tagmanager binder interfaces) under the name the code imports it by, script.ops.BinderStub:
// it attaches the interface descriptor, answers the interface's own transaction codes through
// onTransact(code, data, reply) after checking the caller's descriptor, and is its own binder.
package script.ops;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The interface's own calls; false for a code it does not know. */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > FIRST_CALL_TRANSACTION - 1 && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return onTransact(code, data, reply);
    }
}
