/*
 * Implements the measurement interface over a measurement configuration and its initialized
 * syntax-features object. Each call becomes a direct call, a blocking query or a timestamped log
 * request. The three property queries share one pattern: refuse the analytics worker thread and
 * the main thread, post a task through the measurement service's runAndWait with a 5000 ms limit,
 * then read the answer from an AtomicReference, falling back to an empty result when it is still
 * null. Event timing uses the elapsed-realtime clock, while logging and conditional properties use
 * wall-clock milliseconds.
 */
package analytics;

import app.dispatch.AdvancedSyntaxFeatures;
import app.dispatch.AnalyticsStorage;
import app.dispatch.Constants;
import app.dispatch.InstanceIds;
import app.dispatch.MeasurementConfig;
import app.dispatch.MeasurementService;
import app.dispatch.ParamSanitizer;
import app.dispatch.PendingEventBatch;
import app.dispatch.TaskRunnable;
import app.dispatch.ThreadChecker;
import app.dispatch.UserPropertiesTask;
import app.holder.ConditionalSurveyMapper;
import app.parcel2.Assert;
import app.tagmanager.EventForwarder;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import collections.CompactMap;

public final class AppMeasurementImpl extends AppMeasurementBase {
    /**
     * Taken from service.syntaxFeatures after its initialization check; most methods here work
     * through it.
     */
    public final AdvancedSyntaxFeatures appMeasurement;
    /**
     * Used for the sanitizer, the begin/end event tracker and logEventDirect, which re-reads
     * syntaxFeatures from it.
     */
    public final MeasurementConfig service;

    /**
     * Each check runs before the field it guards is assigned, so a failing check stops
     * construction before that field is set.
     */
    public AppMeasurementImpl(MeasurementConfig service) {
        Assert.checkNotNull(service);
        this.service = service;
        AdvancedSyntaxFeatures p = service.syntaxFeatures;
        MeasurementConfig.checkInitialized(p);
        this.appMeasurement = p;
    }

    /**
     * The worker thread is tested before the main thread. A refusal, or a task that has not filled
     * the reference within 5000 ms, yields an empty list and so an empty map. Entries whose
     * getValue() is null are dropped, so [("a", 1), ("b", null)] becomes {a=1}. The map is sized
     * to the list length, which still counts dropped entries.
     */
    @Override // analytics.AppMeasurementBase
    public final Map getUserProperties() {
        List emptyList;
        AdvancedSyntaxFeatures appMeasurement = this.appMeasurement;
        appMeasurement.verifyInitialized();
        appMeasurement.getLogger().verbose.log("Getting user properties (FE)");
        if (appMeasurement.getScheduler().isWorkerThread()) {
            appMeasurement.getLogger().error.log("Cannot get all user properties from analytics worker thread");
            emptyList = Collections.emptyList();
        } else if (ThreadChecker.isMainThread()) {
            appMeasurement.getLogger().error.log("Cannot get all user properties from main thread");
            emptyList = Collections.emptyList();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            MeasurementService measurementService = ((MeasurementConfig) appMeasurement.owner).measurementService;
            MeasurementConfig.checkServiceInitialized(measurementService);
            // Blocks the caller until the task stores a list in atomicReference or 5000 ms pass; a
            // null read afterwards is treated as a timeout.
            measurementService.runAndWait(atomicReference, 5000L, "get user properties", new UserPropertiesTask(appMeasurement, atomicReference, 2));
            emptyList = (List) atomicReference.get();
            if (emptyList == null) {
                appMeasurement.getLogger().error.logWithValue(Boolean.TRUE, "Timed out waiting for get user properties, includeInternal");
                emptyList = Collections.emptyList();
            }
        }
        CompactMap properties = new CompactMap(emptyList.size());
        for (PendingEventBatch pendingEventBatch : (List<PendingEventBatch>) emptyList) {
            Object value = pendingEventBatch.getValue();
            if (value != null) {
                properties.put(pendingEventBatch.name, value);
            }
        }
        return properties;
    }

    /**
     * Same guard-and-wait pattern as getUserProperties, with str and str2 handed unchanged to a
     * TaskRunnable. Refusal and timeout both return a new, mutable empty ArrayList. A real answer
     * is converted by ParamSanitizer.toBundleList before it is returned.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final List getConditionalUserProperties(String str, String str2) {
        AdvancedSyntaxFeatures appMeasurement = this.appMeasurement;
        if (appMeasurement.getScheduler().isWorkerThread()) {
            appMeasurement.getLogger().error.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        if (ThreadChecker.isMainThread()) {
            appMeasurement.getLogger().error.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        AtomicReference atomicReference = new AtomicReference();
        MeasurementService measurementService = ((MeasurementConfig) appMeasurement.owner).measurementService;
        MeasurementConfig.checkServiceInitialized(measurementService);
        measurementService.runAndWait(atomicReference, 5000L, "get conditional user properties", new TaskRunnable(appMeasurement, atomicReference, str, str2, 1));
        List list = (List) atomicReference.get();
        if (list == null) {
            appMeasurement.getLogger().error.logWithValue(null, "Timed out waiting for get conditional user properties");
            return new ArrayList();
        }
        return ParamSanitizer.toBundleList(list);
    }

    /**
     * The sanitizer must pass its initialization check before it is asked for the last log time;
     * no thread restriction applies here.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final long getLastLogTime() {
        ParamSanitizer paramSanitizer = this.service.paramSanitizer;
        MeasurementConfig.checkSanitizerInitialized(paramSanitizer);
        return paramSanitizer.lastLogTime();
    }

    /**
     * checkNotEmpty runs first, so an empty name is rejected; every accepted name, whatever its
     * content, gets the fixed value 25.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final int getMaxNameLength(String str) {
        Assert.checkNotEmpty(str);
        return 25;
    }

    /**
     * Stamped with SystemClock.elapsedRealtime, which counts from boot and is not moved by
     * wall-clock changes, so the span from beginEvent to endEvent stays consistent.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final void beginEvent(String str) {
        MeasurementConfig measurementConfig = this.service;
        measurementConfig.eventTracker().recordBegin(str, SystemClock.elapsedRealtime());
    }

    /**
     * Storage must pass its initialization check; the result is null while it holds no
     * InstanceIds.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final String getAppInstanceId() {
        AnalyticsStorage analyticsStorage = ((MeasurementConfig) this.appMeasurement.owner).analyticsStorage;
        MeasurementConfig.checkInitialized(analyticsStorage);
        InstanceIds instanceIds = analyticsStorage.instanceIds;
        if (instanceIds != null) {
            return instanceIds.appInstanceId;
        }
        return null;
    }

    /**
     * Reads the held value directly, with no thread checks or waiting; the cast expects a String
     * or null.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final String getSessionId() {
        return (String) this.appMeasurement.cachedValue.get();
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final String getCurrentScreenName() {
        return (String) this.appMeasurement.currentScreenName.get();
    }

    /**
     * Arguments are reordered for logEventInternal: the two strings, then the bundle, then the
     * flags true and false, then the caller's timestamp j. logEventWithOrigin differs only in its
     * second flag and in using the current wall-clock time.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final void logEvent(long j, Bundle bundle, String str, String str2) {
        this.appMeasurement.logEventInternal(str, str2, bundle, true, false, j);
    }

    /**
     * Stamped with wall-clock milliseconds, not the elapsed-realtime clock used by beginEvent and
     * endEvent.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final void setConditionalUserProperty(Bundle bundle) {
        AdvancedSyntaxFeatures appMeasurement = this.appMeasurement;
        appMeasurement.setConditionalUserPropertyAt(bundle, System.currentTimeMillis());
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void endEvent(String str) {
        MeasurementConfig measurementConfig = this.service;
        measurementConfig.eventTracker().recordEnd(str, SystemClock.elapsedRealtime());
    }

    /**
     * Filtered form of getUserProperties: str, str2 and z go to a Constants task, and z is also
     * recorded in the timeout log. Refusal or timeout returns Collections.emptyMap(); otherwise
     * null-valued entries are dropped as in getUserProperties.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final Map getFilteredUserProperties(String str, String str2, boolean z) {
        AdvancedSyntaxFeatures appMeasurement = this.appMeasurement;
        if (appMeasurement.getScheduler().isWorkerThread()) {
            appMeasurement.getLogger().error.log("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        }
        if (ThreadChecker.isMainThread()) {
            appMeasurement.getLogger().error.log("Cannot get user properties from main thread");
            return Collections.emptyMap();
        }
        AtomicReference atomicReference = new AtomicReference();
        MeasurementService measurementService = ((MeasurementConfig) appMeasurement.owner).measurementService;
        MeasurementConfig.checkServiceInitialized(measurementService);
        measurementService.runAndWait(atomicReference, 5000L, "get user properties", new Constants(appMeasurement, atomicReference, str, str2, z, 0));
        List<PendingEventBatch> list = (List) atomicReference.get();
        if (list == null) {
            appMeasurement.getLogger().error.logWithValue(Boolean.valueOf(z), "Timed out waiting for handle get user properties, includeInternal");
            return Collections.emptyMap();
        }
        CompactMap properties = new CompactMap(list.size());
        for (PendingEventBatch pendingEventBatch : list) {
            Object value = pendingEventBatch.getValue();
            if (value != null) {
                properties.put(pendingEventBatch.name, value);
            }
        }
        return properties;
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void logEventWithOrigin(String str, String str2, Bundle bundle) {
        AdvancedSyntaxFeatures appMeasurement = this.appMeasurement;
        appMeasurement.logEventInternal(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override // app.dispatch.AppMeasurementInterface
    public final void setEventInterceptor(ConditionalSurveyMapper conditionalSurveyMapper) {
        this.appMeasurement.setEventInterceptorInternal(conditionalSurveyMapper);
    }

    /**
     * Same lookup as getAppInstanceId, returning gmpAppId instead.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final String getGmpAppId() {
        AnalyticsStorage analyticsStorage = ((MeasurementConfig) this.appMeasurement.owner).analyticsStorage;
        MeasurementConfig.checkInitialized(analyticsStorage);
        InstanceIds instanceIds = analyticsStorage.instanceIds;
        if (instanceIds != null) {
            return instanceIds.gmpAppId;
        }
        return null;
    }

    /**
     * Re-reads and re-checks syntaxFeatures from the configuration instead of using the cached
     * field, so it sees whatever object service holds at call time.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final void logEventDirect(String str, String str2, Bundle bundle) {
        AdvancedSyntaxFeatures advancedSyntaxFeatures = this.service.syntaxFeatures;
        MeasurementConfig.checkInitialized(advancedSyntaxFeatures);
        advancedSyntaxFeatures.logEventDirectInternal(str, str2, bundle);
    }

    /**
     * Requires initialization. When eventListeners.add returns false, as it does for a listener
     * already present, only a warning is logged and the call returns normally.
     */
    @Override // app.dispatch.AppMeasurementInterface
    public final void registerOnEventListener(EventForwarder eventForwarder) {
        AdvancedSyntaxFeatures appMeasurement = this.appMeasurement;
        appMeasurement.verifyInitialized();
        if (appMeasurement.eventListeners.add(eventForwarder)) {
            return;
        }
        appMeasurement.getLogger().warning.log("OnEventListener already registered");
    }
}
