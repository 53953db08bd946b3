/*
 * Client side of EventLogger: logEvent packs the two strings, then the Bundle, then the long into
 * a parcel from h() and passes it to Y with code 1.
 */
package app.tagmanager;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.G_2;

import script.ops.ParcelUtils;

public final class EventLoggerProxy extends G_2 implements EventLogger {
    @Override // app.tagmanager.EventLogger
    public final void logEvent(long j, Bundle bundle, String str, String str2) {
        Parcel data = h();
        data.writeString(str);
        data.writeString(str2);
        // A receiver must read the fields in this same order.
        ParcelUtils.writeParcelable(data, bundle);
        data.writeLong(j);
        Y(data, 1);
    }

    public EventLoggerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
