/*
 * Client side of SecondaryEventLogger; it packs the two strings, the Bundle and the long in the
 * same order as EventLoggerProxy.
 */
package app.tagmanager;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.G_2;

import script.ops.ParcelUtils;

public final class SecondaryEventLoggerProxy extends G_2 implements SecondaryEventLogger {
    @Override // app.tagmanager.SecondaryEventLogger
    public final void logEvent(long j, Bundle bundle, String str, String str2) {
        Parcel data = h();
        data.writeString(str);
        data.writeString(str2);
        ParcelUtils.writeParcelable(data, bundle);
        data.writeLong(j);
        // The code here is 2, whereas EventLoggerProxy sends the same layout with 1.
        Y(data, 2);
    }

    public SecondaryEventLoggerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
