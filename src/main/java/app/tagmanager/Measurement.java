/*
 * Binder interface that fetches a property map, takes events, and accepts an EventLogger and a
 * SecondaryEventLogger.
 */
package app.tagmanager;

import android.os.Bundle;
import android.os.IInterface;

import java.util.Map;

public interface Measurement extends IInterface {
    Map getProperties();

    void logEvent(long j, Bundle bundle, String str, String str2);

    void setEventListener(SecondaryEventLogger secondaryEventLogger);

    void setEventLogger(EventLogger eventLogger);
}
