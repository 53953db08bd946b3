/*
 * Wraps another AppMeasurementInterface and forwards every call to it, passing arguments and
 * returning results unchanged. The one adaptation is getUserProperties, which the base class adds;
 * it is answered by the delegate's getFilteredUserProperties with no filters and the flag set. The
 * wrapper holds no state beyond the delegate, so thread checks, timeouts and logging all come from
 * the wrapped object.
 */
package analytics;

import app.dispatch.AppMeasurementInterface;
import app.holder.ConditionalSurveyMapper;
import app.tagmanager.EventForwarder;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingAppMeasurement extends AppMeasurementBase {
    /**
     * The constructor does not null-check this field; a null delegate fails with a
     * NullPointerException only at the first forwarded call.
     */
    public final AppMeasurementInterface delegate;

    public DelegatingAppMeasurement(AppMeasurementInterface appMeasurementInterface) {
        this.delegate = appMeasurementInterface;
    }

    /**
     * Passes null for both filter strings and true for the flag; with AppMeasurementImpl as the
     * delegate, that flag also appears in its timeout log.
     */
    @Override // analytics.AppMeasurementBase
    public final Map getUserProperties() {
        return this.delegate.getFilteredUserProperties(null, null, true);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final long getLastLogTime() {
        return this.delegate.getLastLogTime();
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final int getMaxNameLength(String str) {
        return this.delegate.getMaxNameLength(str);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void beginEvent(String str) {
        this.delegate.beginEvent(str);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final String getSessionId() {
        return this.delegate.getSessionId();
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    /**
     * Keeps the received argument order, timestamp first, so any reordering is left to the
     * delegate.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final void logEvent(long j, Bundle bundle, String str, String str2) {
        this.delegate.logEvent(j, bundle, str, str2);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.setConditionalUserProperty(bundle);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void endEvent(String str) {
        this.delegate.endEvent(str);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final Map getFilteredUserProperties(String str, String str2, boolean z) {
        return this.delegate.getFilteredUserProperties(str, str2, z);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void logEventWithOrigin(String str, String str2, Bundle bundle) {
        this.delegate.logEventWithOrigin(str, str2, bundle);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void setEventInterceptor(ConditionalSurveyMapper conditionalSurveyMapper) {
        this.delegate.setEventInterceptor(conditionalSurveyMapper);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void logEventDirect(String str, String str2, Bundle bundle) {
        this.delegate.logEventDirect(str, str2, bundle);
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void registerOnEventListener(EventForwarder eventForwarder) {
        this.delegate.registerOnEventListener(eventForwarder);
    }
}
