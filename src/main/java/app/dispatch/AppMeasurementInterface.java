// Stands in for Play services measurement's app-facing API interface (the AppMeasurementSdk's
// internal interface) under the name analytics' measurement classes implement. It is Java in the
// source tree, not in stubs/, because it names app.tagmanager.EventForwarder (a first-commit file),
// so it comes into the build with that file.
package app.dispatch;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.holder.ConditionalSurveyMapper;
import app.tagmanager.EventForwarder;

public interface AppMeasurementInterface {
    List getConditionalUserProperties(String origin, String name);

    long getLastLogTime();

    int getMaxNameLength(String origin);

    void beginEvent(String adUnitId);

    String getAppInstanceId();

    String getSessionId();

    String getCurrentScreenName();

    void logEvent(long timestamp, Bundle params, String origin, String name);

    void setConditionalUserProperty(Bundle property);

    void endEvent(String adUnitId);

    Map getFilteredUserProperties(String origin, String prefix, boolean includeInternal);

    void logEventWithOrigin(String origin, String name, Bundle params);

    void setEventInterceptor(ConditionalSurveyMapper interceptor);

    String getGmpAppId();

    void logEventDirect(String origin, String name, Bundle params);

    void registerOnEventListener(EventForwarder listener);
}
