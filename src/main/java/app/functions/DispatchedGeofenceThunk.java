/*
 * Captures a timestamp, an index, a name and a geofence transition type; invoke passes all four
 * unchanged to one of two static methods, picked by the selector, and returns that method's
 * result.
 */
package app.functions;

import bo.app.f1_2;

import com.braze.enums.GeofenceTransitionType;

import kotlin.jvm.functions.Function0;

public final class DispatchedGeofenceThunk implements Function0 {
    public final int selector;
    public final long timestamp;
    public final int index;
    public final String name;
    public final GeofenceTransitionType transition;

    public DispatchedGeofenceThunk(long timestamp, int index, String name, GeofenceTransitionType transition, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.index = index;
        this.name = name;
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        // Selector 0 goes to a, and any other value, negatives included, goes to b; both receive
        // the four fields in the same order.
        switch (this.selector) {
            case 0:
                return f1_2.a(this.timestamp, this.index, this.name, this.transition);
            default:
                return f1_2.b(this.timestamp, this.index, this.name, this.transition);
        }
    }
}
