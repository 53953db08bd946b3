/*
 * Carries one deferred call and runs it later. callType 0 to 2 forward a payload to the
 * connector's remote measurement service. Other values reload a user profile cache from disk and
 * then notify a datafile listener. The constructors fix callType and decide which object sits in
 * callback, callArg and service, and run casts those fields back for its branch.
 */
package app.dispatch;

import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;
import org.slf4j.Logger;

import app.dispatch.DatafileListener;
import app.imageloading.ImageRequestHandler;
import app.imageloading.ShopBinding;
import app.imageloading.UserProfileLoadTask;
import app.imageloading.UserProfileStore;
import app.parcel3.AbstractParcelable;
import app.storage.FileStore;

public final class ServiceCallTask implements Runnable {
    public final int callType;

    public final Object callArg;

    public final boolean flag;

    public final Object callback;

    public final Object service;

    public ServiceCallTask(ServiceConnector connector, EventRequest request, boolean flag, AbstractParcelable payload, int type) {
        this.callType = type;
        this.callback = request;
        this.flag = flag;
        this.callArg = payload;
        this.service = connector;
    }

    /**
     * The last argument is not stored, and callType is always 1 here.
     */
    public ServiceCallTask(ServiceConnector connector, EventRequest request, boolean flag, PendingEvent payload, PendingEvent ignored) {
        this.callType = 1;
        this.callback = request;
        this.flag = flag;
        this.callArg = payload;
        this.service = connector;
    }

    /**
     * callType 3 goes to run's default branch, which expects callback to be the ShopBinding and
     * service the Handler.
     */
    public ServiceCallTask(ShopBinding binding, DatafileListener listener, boolean flag, Handler handler) {
        this.callType = 3;
        this.callback = binding;
        this.callArg = listener;
        this.flag = flag;
        this.service = handler;
    }

    @Override
    public void run() {
        // Any value other than 0, 1 and 2 takes the default branch.
        switch (this.callType) {
            case 0: {
                ServiceConnector connector = (ServiceConnector) this.service;
                RemoteMeasurementService remoteService = connector.service;
                // With no bound service the payload is dropped after a warning, and markUsed is
                // not called.
                if (remoteService == null) {
                    connector.getLogger().warning.log("Discarding data. Failed to set user property");
                } else {
                    EventRequest request = (EventRequest) this.callback;
                    // When flag is true, null is sent instead of the payload; cases 1 and 2 follow
                    // the same rule.
                    connector.setUserProperty(remoteService, this.flag ? null : (UserProfileCleaner) this.callArg, request);
                    connector.markUsed();
                }
                return;
            }
            case 1: {
                ServiceConnector connector = (ServiceConnector) this.service;
                RemoteMeasurementService remoteService = connector.service;
                if (remoteService == null) {
                    connector.getLogger().warning.log("Discarding data. Failed to send conditional user property to service");
                } else {
                    EventRequest request = (EventRequest) this.callback;
                    connector.setUserProperty(remoteService, this.flag ? null : (PendingEvent) this.callArg, request);
                    connector.markUsed();
                }
                return;
            }
            case 2: {
                ServiceConnector connector = (ServiceConnector) this.service;
                RemoteMeasurementService remoteService = connector.service;
                if (remoteService == null) {
                    connector.getLogger().warning.log("Discarding data. Failed to send event to service");
                } else {
                    Event event = (Event) this.callArg;
                    EventRequest request = (EventRequest) this.callback;
                    connector.setUserProperty(remoteService, this.flag ? null : event, request);
                    connector.markUsed();
                }
                return;
            }
            default: {
                ShopBinding bVar = (ShopBinding) this.callback;
                ImageRequestHandler imageRequestHandler = bVar.handler;
                UserProfileStore store = (UserProfileStore) imageRequestHandler.store;
                Logger logger = (Logger) imageRequestHandler.logger;
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) imageRequestHandler.profiles;
                try {
                    JSONObject jSONObject;
                    // The file name embeds the store's fileKey, e.g. key abc reads
                    // optly-user-profile-service-abc.json.
                    String str = "optly-user-profile-service-" + ((String) store.fileKey) + ".json";
                    String str2 = ((FileStore) store.fileStore).read(str);
                    // A missing file yields an empty object, so the in-memory cache ends up empty
                    // rather than keeping old entries.
                    if (str2 == null) {
                        ((Logger) store.logger).warn("Unable to load user profile cache from disk.");
                        jSONObject = new JSONObject();
                    } else {
                        jSONObject = new JSONObject(str2);
                    }
                    ConcurrentHashMap p = android.support.v4.media.session.b_2.p(jSONObject);
                    // Cleared before putAll so entries absent from the file do not survive the
                    // reload.
                    concurrentHashMap.clear();
                    concurrentHashMap.putAll(p);
                    logger.info("Loaded user profile cache from disk.");
                } catch (Exception e) {
                    // On any parse or conversion failure the map is emptied, and a
                    // UserProfileLoadTask is started on the store's executor with that same map.
                    concurrentHashMap.clear();
                    new UserProfileLoadTask(store, concurrentHashMap).executeOnExecutor((ExecutorService) store.executor, new Void[0]);
                    logger.info("User profile cache cleared.");
                    logger.error("Unable to parse user profile cache from disk.", e);
                }
                DatafileListener listener = (DatafileListener) this.callArg;
                // When flag is true, notification is deferred by posting to the handler; when
                // false, onLoaded is called on the current thread right away.
                if (this.flag) {
                    ((Handler) this.service).post(new UserSettingDataModelSerializer(7, this));
                } else {
                    listener.onLoaded(bVar);
                }
                return;
            }
        }
    }
}
