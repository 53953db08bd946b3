/*
 * Routes one event callback to one of three targets chosen by kind: an EventLogger, an
 * AnalyticsTracker or a VideoTracker, each held untyped in target. The long, the Bundle and the
 * two strings arrive in onEvent's order and are repacked for the chosen target.
 */
package app.tagmanager;

import app.collect.NameSet;
import app.dispatch.AnalyticsTracker;
import app.dispatch.EventNameMapper;
import app.dispatch.EventObserver;
import app.events.EventFilters;
import app.media2.VideoTracker;
import app.messaging.MessageSender;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashSet;

public final class EventForwarder implements EventObserver {
    public final int kind;
    public final Object target;

    public EventForwarder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.dispatch.EventObserver
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                try {
                    ((EventLogger) obj).logEvent(j, bundle, str, str2);
                    return;
                } catch (RemoteException e) {
                    // A remote failure is rethrown unchecked, because onEvent declares no
                    // exceptions.
                    throw new IllegalStateException(e);
                }
            case 1:
                NameSet excludedNames = EventFilters.EXCLUDED_NAMES;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) obj;
                // Only names in the tracker's target set are forwarded. The name is translated by
                // EventNameMapper and kept unchanged when the mapping gives null.
                if (((HashSet) analyticsTracker.target).contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    String str3 = EventNameMapper.mapName(str2, EventNameMapper.fromNames, EventNameMapper.toNames);
                    if (str3 != null) {
                        str2 = str3;
                    }
                    // Only the name travels, under the key events, sent as message 2 through the
                    // tracker's state.
                    bundle2.putString("events", str2);
                    ((MessageSender) analyticsTracker.state).send(2, bundle2);
                    return;
                }
                return;
            default:
                // Events with a null first string or a name in EXCLUDED_NAMES are dropped; the
                // rest send the name, the timestamp and the original Bundle as message 3.
                if (str == null || EventFilters.EXCLUDED_NAMES.contains(str2)) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str2);
                bundle3.putLong("timestampInMillis", j);
                bundle3.putBundle("params", bundle);
                ((MessageSender) ((VideoTracker) obj).target).send(3, bundle3);
                return;
        }
    }
}
