/*
 * Routes the outcome of one attempt to load a container resource. Raw bytes arrive in
 * onResourceData and are parsed, fetch errors arrive in onFailure, and both build a LoadResult for
 * handleResult. handleResult either refreshes the cache store's timestamp, schedules a write of
 * the bytes and hands the result to the listener, or logs the failure and calls
 * cacheStore.loadNext with the retry count raised by one. onFailure and onResourceData also keep
 * FORBIDDEN_COUNT and SUCCESSFUL_COUNT in the handler's SharedPreferences; each is capped at 10,
 * and the other is trimmed so the written pair sums to at most 10.
 */
package app.container;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

import app.constraints.SyncRecord;
import app.dispatch.FacetValuesSort;
import app.dispatch.TaskRunnable2;
import app.imageloading.ImageRequestHandler;
import script.ops.ModalMessageWrapper;
import app.parcel2.Assert;
import app.process.CountryCodeItemBinding;
import app.process.StoreSelectorBinding;
import app.support.MultiRoleHelper;

import common.LoadResult;

import script.ops.CacheEntry;
import script.ops.ContainerLog;
import script.ops.ResourceParseException;
import script.ops.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ContainerLoader {
    /**
     * Passed as the int argument of the LoadResults built in onResourceData; the success counter
     * there is bumped only when this is 0.
     */
    public final int initialRetry;
    public final Object request;
    /**
     * On each failure, handleResult passes this plus one to loadNext.
     */
    public final int retryCount;
    public final Object parser;
    public final Object cache;
    public final Object preferences;
    public final Object listener;
    /**
     * Handed unchanged to cacheStore.loadNext on failure.
     */
    public Object pending;
    public Object cacheStore;

    public ContainerLoader(int initialRetry, int retryCount) {
        this.initialRetry = initialRetry;
        this.retryCount = retryCount;
        this.request = new SparseArray();
        this.parser = new SparseArray();
        this.cache = new SparseArray();
        this.preferences = new SparseArray();
        this.listener = new SparseArray();
    }

    /**
     * Both request and its b field must be non-null. Whatever the arguments, parser is always
     * ContainerLog.defaultParser and cache is always EventSink.INSTANCE.
     */
    public ContainerLoader(CountryCodeItemBinding cacheStore, int initialRetry, com.google.firebase.messaging.g_2 request, List pending, int retryCount, ResultCallback listener, ImageRequestHandler preferences) {
        com.google.firebase.perf.util.a_2 defaultParser = ContainerLog.defaultParser;
        this.cacheStore = cacheStore;
        timing.EventSink sink = timing.EventSink.INSTANCE;
        Assert.checkNotNull(request);
        this.request = request;
        Assert.checkNotNull(((ModalMessageWrapper) request.b));
        this.initialRetry = initialRetry;
        this.parser = defaultParser;
        this.cache = sink;
        this.preferences = preferences;
        this.listener = listener;
        this.pending = pending;
        this.retryCount = retryCount;
    }

    /**
     * A success result ends with the listener. Anything else, including a success whose bytes are
     * null or empty, falls through to the logging and the retry through cacheStore.loadNext.
     */
    public void handleResult(LoadResult result) {
        Status status = (Status) result.status;
        Status success = Status.e;
        Object listener = this.listener;
        FacetValuesSort data = (FacetValuesSort) result.payload;
        if (status == success) {
            ContainerLog.info("Container resource successfully loaded from ".concat(result.sourceName()));
            // A non-zero sourceType or a container with animatingClose set goes straight to the
            // listener, and the cache store is not touched.
            if (result.sourceType != 0 || ((ModalMessageWrapper) data.container).animatingClose) {
                ((ResultCallback) listener).onResult(result);
                return;
            }
            CountryCodeItemBinding cacheStore = (CountryCodeItemBinding) this.cacheStore;
            cacheStore.getClass();
            ModalMessageWrapper wrapper = ((ModalMessageWrapper) data.container);
            String key = (String) wrapper.messageView;
            HashMap entries = (HashMap) cacheStore.entries;
            // The entry is keyed by the container's messageView. An existing entry keeps its
            // object and only gets a new timestamp; a new one is created with the current time.
            boolean containsKey = entries.containsKey(key);
            timing.EventSink sink = (timing.EventSink) cacheStore.clock;
            if (containsKey) {
                CacheEntry entry = (CacheEntry) entries.get(key);
                sink.getClass();
                entry.timestamp = System.currentTimeMillis();
            } else {
                sink.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CacheEntry entry = new CacheEntry();
                entry.timestamp = currentTimeMillis;
                entries.put(key, entry);
            }
            byte[] bytes = (byte[]) data.bytes;
            // Only non-empty bytes are written, as a task run on the helper's secondary executor.
            // The listener is notified as soon as the task is submitted, not when the write
            // finishes.
            if (bytes != null && bytes.length > 0) {
                String url = wrapper.buildKey();
                MultiRoleHelper helper = (MultiRoleHelper) cacheStore.writer;
                helper.getClass();
                TaskRunnable2 task = new TaskRunnable2(helper, url, bytes, 16);
                ((ExecutorService) helper.secondary).execute(task);
                ((ResultCallback) listener).onResult(result);
                return;
            }
        }
        String source = result.sourceName();
        int statusCode = status.a;
        // A code of 0 or less logs "SUCCESS" and a positive code logs "FAILURE". Only the first
        // case also logs the source and the byte count.
        ContainerLog.info("Cannot fetch a valid resource from " + source + ". Response status: " + (1 != (statusCode <= 0 ? 1 : 0) ? "FAILURE" : "SUCCESS"));
        if (statusCode <= 0) {
            ContainerLog.info("Response source: ".concat(result.sourceName()));
            ContainerLog.info("Response size: " + (data.bytes == null ? 0 : ((byte[]) data.bytes).length));
        }
        // The retry count comes from this loader, not from the result. loadNext gets the same
        // request, pending list, listener and handler.
        int nextRetry = retryCount + 1;
        com.google.firebase.messaging.g_2 request = (com.google.firebase.messaging.g_2) this.request;
        List pendingList = (List) pending;
        CountryCodeItemBinding cacheStore1 = (CountryCodeItemBinding) this.cacheStore;
        ImageRequestHandler preferences = (ImageRequestHandler) this.preferences;
        cacheStore1.loadNext(request, pendingList, nextRetry, (ResultCallback) listener, preferences);
    }

    /**
     * Maps an error to a failure result. When respStatus is 3, respCode is 0 and a handler exists,
     * it first shifts the stored counters toward forbidden.
     */
    public void onFailure(int respStatus, int respCode) {
        ImageRequestHandler handler = (ImageRequestHandler) this.preferences;
        if (handler != null && respCode == 0 && respStatus == 3) {
            SharedPreferences preferences = handler.getContainerPreferences();
            long forbiddenCount = preferences.getLong("FORBIDDEN_COUNT", 0);
            long successfulCount = preferences.getLong("SUCCESSFUL_COUNT", 0);
            SharedPreferences.Editor editor = preferences.edit();
            long newForbidden;
            // The first forbidden hit jumps straight to 3, and later ones add 1 up to 10. For
            // example, forbidden 0 and successful 9 become 3 and 7, and forbidden 9 and successful
            // 1 become 10 and 0.
            if (forbiddenCount == 0) {
                newForbidden = 3;
            } else {
                newForbidden = Math.min(10, forbiddenCount + 1);
            }
            long newSuccessful = Math.max(0, Math.min(successfulCount, 10 - newForbidden));
            editor.putLong("FORBIDDEN_COUNT", newForbidden);
            editor.putLong("SUCCESSFUL_COUNT", newSuccessful);
            editor.apply();
        }
        ModalMessageWrapper wrapper = ((ModalMessageWrapper) ((com.google.firebase.messaging.g_2) this.request).b);
        String containerKey = (String) wrapper.messageView;
        String reasonStr;
        // respStatus 3, the value that updates the counters, takes the default branch and logs
        // "Unknown reason".
        switch (respStatus) {
            case 1:
                reasonStr = "IOError";
                break;
            case 2:
                reasonStr = "Server error";
                break;
            case 0:
                reasonStr = "Resource not available";
                break;
            default:
                reasonStr = "Unknown reason";
                break;
        }
        ContainerLog.info("Failed to fetch the container resource for the container \"" + containerKey + "\": " + reasonStr);
        // The result carries respCode and no payload, so handleResult takes the failure path and
        // asks for the next attempt.
        LoadResult result = new LoadResult(Status.f, respCode, null, null);
        handleResult(result);
    }


    /**
     * Parses the fetched bytes and forwards a success or failure result to handleResult.
     */
    public void onResourceData(byte[] rawData) {
        LoadResult result;

        try {
            result = ((com.google.firebase.perf.util.a_2) this.parser).x(rawData);
        } catch (ResourceParseException e) {
            ContainerLog.warn("Resource data is corrupted");
            result = null;
        }

        int count = initialRetry;
        ImageRequestHandler handler = (ImageRequestHandler) this.preferences;
        // This update runs before the parse outcome is checked, so corrupted data still counts as
        // a success here. For example, successful 7 and forbidden 3 become 8 and 2, and successful
        // 10 stays 10 while forbidden drops to 0.
        if (handler != null && count == 0) {
            SharedPreferences preferences = handler.getContainerPreferences();
            long successfulCount = preferences.getLong("SUCCESSFUL_COUNT", 0);
            long forbiddenCount = preferences.getLong("FORBIDDEN_COUNT", 0);

            long newSuccessful = Math.min(10, successfulCount + 1);
            long newForbidden = Math.max(0, Math.min(forbiddenCount, 10 - newSuccessful));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("SUCCESSFUL_COUNT", newSuccessful);
            editor.putLong("FORBIDDEN_COUNT", newForbidden);
            editor.apply();
        }

        if (result != null && ((Status) result.status) == Status.e) {
            StoreSelectorBinding parsedData = (StoreSelectorBinding) ((FacetValuesSort) result.payload).parsed;
            ModalMessageWrapper wrapper = ((ModalMessageWrapper) ((com.google.firebase.messaging.g_2) this.request).b);
            timing.EventSink sink = (timing.EventSink) this.cache;
            sink.getClass();
            long currentTimeMs = System.currentTimeMillis();
            // The payload is rebuilt around the raw bytes and the current time, so handleResult
            // can schedule the bytes for writing. The parsed data and the metadata are carried
            // over.
            FacetValuesSort newItem = new FacetValuesSort(wrapper, rawData, parsedData, currentTimeMs);
            Status statusSuccess = Status.e;
            SyncRecord metadata = (SyncRecord) result.metadata;
            LoadResult updatedResult = new LoadResult(statusSuccess, count, newItem, metadata);
            handleResult(updatedResult);
        } else {
            // A parse exception and a non-success status both end here, as a failure result with a
            // null payload.
            result = new LoadResult(Status.f, count, null, null);
            handleResult(result);
        }
    }
}
