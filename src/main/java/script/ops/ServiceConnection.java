/*
 * Passes its binder, string and int unchanged to the superclass constructor and adds nothing else.
 */
package script.ops;

import android.os.IBinder;

public final class ServiceConnection extends com.google.android.gms.internal.measurement.G_2 {
    public ServiceConnection(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
