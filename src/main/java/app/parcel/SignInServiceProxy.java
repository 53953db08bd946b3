/*
 * Adds nothing of its own; the constructor passes the binder, descriptor and type to its
 * superclass.
 */
package app.parcel;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.G_2;

public final class SignInServiceProxy extends G_2 {
    public SignInServiceProxy(IBinder iBinder, String descriptor, int type) {
        super(iBinder, descriptor, type);
    }
}
