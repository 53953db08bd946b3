// Stands in for androidx.core.view.ViewCompat's static per-view property map (sViewPropertyAnimatorMap)
// under the name app.views.ViewPropertyStore.
package app.views;

import java.util.WeakHashMap;

public final class ViewPropertyStore {
    public static WeakHashMap<Object, Object> viewProperties = null;

    private ViewPropertyStore() {
    }
}
