// Stands in for Tag Manager's advertising-id cache (one per application) under the name the copied
// script functions (script.ops.ValueFunctionB) use: refresh() asks Play services' advertising-id
// service on a background thread and, when it answers, stores the info with its time and notifies
// waiters on this object. There is no advertising-id service on this host (no Play services), so
// the answer is "no info", as on a device without them.
package script.ops;

import android.content.Context;

public final class AdIdCache {
    /** The advertising id and whether the user limits ad tracking. */
    public static final class Info {
        public final String id;
        public final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }

    private static AdIdCache instance;

    public volatile Info info;
    public volatile long lastUpdated;
    private boolean refreshing;

    public static synchronized AdIdCache getInstance(Context context) {
        if (instance == null) {
            instance = new AdIdCache();
        }
        return instance;
    }

    /** Starts one fetch unless one is running. */
    public synchronized void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        Thread thread = new Thread(() -> {
            Info fetched = fetch();
            synchronized (AdIdCache.this) {
                if (fetched != null) {
                    info = fetched;
                    lastUpdated = System.currentTimeMillis();
                }
                refreshing = false;
                AdIdCache.this.notifyAll();
            }
        }, "GTM AdIdCache");
        thread.setDaemon(true);
        thread.start();
    }

    /** Play services' advertising-id service is not on this host: no info. */
    private Info fetch() {
        return null;
    }
}
