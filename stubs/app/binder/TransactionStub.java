// Stand-in for Play services' base binder stub (com.google.android.gms.internal.base's Binder
// subclass that a callback's Stub extends) under the name app.parcel.SignInServiceStub extends: the
// binder with its interface descriptor (script.ops.BinderStub is the same class); type is the
// library's kind of the stub.
package app.binder;

import script.ops.BinderStub;

public abstract class TransactionStub extends BinderStub {
    public final int type;

    public TransactionStub(String descriptor, int type) {
        super(descriptor);
        this.type = type;
    }
}
