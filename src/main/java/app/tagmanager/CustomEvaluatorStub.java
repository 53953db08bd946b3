/*
 * Server side of CustomEvaluator: onTransact unpacks a name and a HashMap and hands them to
 * register for code 1 or to evaluate for code 2. Both methods look the name up through
 * CustomHandlerCache, register for a tag handler and evaluate for a variable handler. Each keeps
 * its own map of names already looked up. Unknown codes return false.
 */
package app.tagmanager;

import android.os.Parcel;

import script.ops.BinderStub;
import script.ops.ParcelUtils;

import java.util.HashMap;

public final class CustomEvaluatorStub extends BinderStub implements CustomEvaluator {
    public CustomEvaluatorStub() {
        super("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
    }

    @Override // script.ops.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        String string;
        HashMap hashMap;
        switch (i) {
            case 1:
                // Arguments are read in the proxy's write order, the string first and then the
                // map.
                string = parcel.readString();
                hashMap = parcel.readHashMap(ParcelUtils.CLASS_LOADER);
                ParcelUtils.enforceNoDataAvail(parcel);
                register(string, hashMap);
                parcel2.writeNoException();
                return true;
            case 2:
                string = parcel.readString();
                hashMap = parcel.readHashMap(ParcelUtils.CLASS_LOADER);
                ParcelUtils.enforceNoDataAvail(parcel);
                evaluate(string, hashMap);
                parcel2.writeNoException();
                // The reply carries the exception header and then a string, which matches what
                // CustomEvaluatorProxy.evaluate reads back.
                parcel2.writeString(null);
                return true;
            default:
                return false;
        }
    }

    @Override // app.tagmanager.CustomEvaluator
    public final String evaluate(String str, HashMap hashMap) {
        // Remembers each looked-up name; any handler found for it is rejected.
        HashMap variableHandlers = CustomHandlerCache.variableHandlers;
        // On the first call for a name, instantiate is asked for a CustomVariableHandler, and a
        // null result is stored under that name, so later calls find the key and skip the lookup.
        if (!variableHandlers.containsKey(str)) {
            if (CustomHandlerCache.instantiate(CustomVariableHandler.class, str) != null) {
                throw new ClassCastException();
            }
            variableHandlers.put(str, null);
        } else if (variableHandlers.get(str) != null) {
            throw new ClassCastException();
        }
        // When nothing is thrown, the result is always null.
        return null;
    }

    @Override // app.tagmanager.CustomEvaluator
    public final void register(String str, HashMap hashMap) {
        // Remembers each looked-up name; any handler found for it is rejected.
        HashMap tagHandlers = CustomHandlerCache.tagHandlers;
        // This uses the same scheme as evaluate but with CustomTagHandler and tagHandlers, so a
        // name stored as null returns at once on repeat calls.
        if (!tagHandlers.containsKey(str)) {
            if (CustomHandlerCache.instantiate(CustomTagHandler.class, str) != null) {
                throw new ClassCastException();
            }
            tagHandlers.put(str, null);
        } else if (tagHandlers.get(str) != null) {
            throw new ClassCastException();
        }
    }
}
