// Stand-in for Play services' Binder proxy base (the class the measurement and tag-manager proxies
// extend) under its obfuscated name G_2: h() starts a request parcel with the interface token,
// X() sends it and returns the reply, Y() sends it and drops the reply.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class G_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int kind;

    protected G_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel that starts with the interface token. */
    public final Parcel h() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the request and gives the reply (the caller recycles it). A RemoteException reaches the
     * caller unchanged, though (as in the compiled callers) it is not declared.
     */
    public final Parcel X(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw G_2.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends the request; the reply is checked for an exception and dropped. */
    public final void Y(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw G_2.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
