// Stands in for Play services measurement's EventParams (app.dispatch.EventParams): an event's
// parameter bundle; toBundle gives a copy.
package app.dispatch;

import android.os.Bundle;

public class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
