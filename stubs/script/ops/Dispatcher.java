// Stand-in for Google Analytics' internal environment (what its services share) under the name
// script.ops's copied tracker uses: only the application context is read.
package script.ops;

import android.content.Context;

public final class Dispatcher {
    public final Context context;

    public Dispatcher(Context context) {
        this.context = context;
    }
}
