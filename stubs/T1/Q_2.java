// Stands in for AndroidX core's ViewCompat.UnhandledKeyEventManager under the obfuscated name T1.Q_2:
// the per-view record of captured keys kept in a view tag before API 28 (d: the views with
// unhandled-key listeners).
package T1;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class Q_2 {
    public static final ArrayList<WeakReference<View>> d = new ArrayList<>();

    public WeakHashMap<View, Boolean> a;
    public SparseArray<WeakReference<View>> b;
    public WeakReference<KeyEvent> c;
}
