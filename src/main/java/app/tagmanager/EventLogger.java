/*
 * Binder interface taking one event as a long, a Bundle and two strings; it may throw
 * RemoteException.
 */
package app.tagmanager;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventLogger extends IInterface {
    void logEvent(long j, Bundle bundle, String str, String str2) throws RemoteException;
}
