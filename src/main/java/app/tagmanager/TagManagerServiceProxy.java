/*
 * Client side of TagManagerService: initialize and previewIntent each fill a parcel from h() with
 * their arguments in order and pass it to Y, with codes 1 and 3. Interface arguments are written
 * as strong binder interfaces, not as data.
 */
package app.tagmanager;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.internal.measurement.G_2;

import script.ops.ParcelUtils;

public final class TagManagerServiceProxy extends G_2 implements TagManagerService {
    @Override // app.tagmanager.TagManagerService
    public final void initialize(ObjectWrapper objectWrapper, Measurement measurement, CustomEvaluator customEvaluator) {
        Parcel data = h();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        ParcelUtils.writeStrongInterface(data, measurement);
        ParcelUtils.writeStrongInterface(data, customEvaluator);
        Y(data, 1);
    }

    @Override // app.tagmanager.TagManagerService
    public final void previewIntent(Intent intent, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, Measurement measurement, CustomEvaluator customEvaluator) {
        Parcel data = h();
        // previewIntent writes the Intent first as a parcelable, then the two wrappers, the
        // Measurement and the CustomEvaluator, and the reading side must follow this order.
        ParcelUtils.writeParcelable(data, intent);
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        ParcelUtils.writeStrongInterface(data, objectWrapper2);
        ParcelUtils.writeStrongInterface(data, measurement);
        ParcelUtils.writeStrongInterface(data, customEvaluator);
        Y(data, 3);
    }

    public TagManagerServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
