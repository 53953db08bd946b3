package app.tagmanager;

import android.os.Bundle;
import android.os.IInterface;

public interface SecondaryEventLogger extends IInterface {
    /**
     * Same signature as EventLogger, but this one declares no RemoteException.
     */
    void logEvent(long j, Bundle bundle, String str, String str2);
}
