/*
 * Client side of Measurement: each method fills a parcel from h() and sends it with its own code,
 * 11 for getProperties, 2 for logEvent, and 21 and 22 for the two setters. Only getProperties goes
 * through X and reads a reply.
 */
package app.tagmanager;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.G_2;

import script.ops.ParcelUtils;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementProxy extends G_2 implements Measurement {
    public MeasurementProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.tagmanager.IMeasurementProxy", 3);
    }

    @Override // app.tagmanager.Measurement
    public final Map getProperties() {
        Parcel reply = X(h(), 11);
        // The map is read with ParcelUtils.CLASS_LOADER, and the reply is recycled before the map
        // is returned.
        HashMap hashMap = reply.readHashMap(ParcelUtils.CLASS_LOADER);
        reply.recycle();
        return hashMap;
    }

    @Override // app.tagmanager.Measurement
    public final void logEvent(long j, Bundle bundle, String str, String str2) {
        Parcel data = h();
        data.writeString(str);
        data.writeString(str2);
        // The field order is the same as in EventLoggerProxy: the strings, then the Bundle, then
        // the long.
        ParcelUtils.writeParcelable(data, bundle);
        data.writeLong(j);
        Y(data, 2);
    }

    @Override // app.tagmanager.Measurement
    public final void setEventListener(SecondaryEventLogger secondaryEventLogger) {
        Parcel data = h();
        // The listener goes in as a strong binder interface rather than as data.
        ParcelUtils.writeStrongInterface(data, secondaryEventLogger);
        Y(data, 21);
    }

    @Override // app.tagmanager.Measurement
    public final void setEventLogger(EventLogger eventLogger) {
        Parcel data = h();
        ParcelUtils.writeStrongInterface(data, eventLogger);
        Y(data, 22);
    }
}
