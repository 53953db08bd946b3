/*
 * Client side of CustomEvaluator: each method writes the name and then the map into a parcel from
 * h(). It sends the parcel with the code that CustomEvaluatorStub.onTransact switches on, 2 for
 * evaluate and 1 for register.
 */
package app.tagmanager;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.G_2;

import java.util.HashMap;

public final class CustomEvaluatorProxy extends G_2 implements CustomEvaluator {
    public CustomEvaluatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.tagmanager.ICustomEvaluatorProxy", 3);
    }

    @Override // app.tagmanager.CustomEvaluator
    public final String evaluate(String str, HashMap hashMap) {
        Parcel data = h();
        data.writeString(str);
        data.writeMap(hashMap);
        Parcel reply = X(data, 2);
        // The string is read before recycle, because a recycled Parcel must not be touched.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.tagmanager.CustomEvaluator
    public final void register(String str, HashMap hashMap) {
        Parcel data = h();
        data.writeString(str);
        data.writeMap(hashMap);
        Y(data, 1);
    }
}
