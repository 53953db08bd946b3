// Stand-in for Hilt's FragmentComponentManager: the static helper the app calls.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class FragmentComponentManager {
    private FragmentComponentManager() {}

    /** The activity under a (possibly wrapped) context, or null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
