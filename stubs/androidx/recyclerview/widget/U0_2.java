// Stand-in for a least-recently-used cache (androidx.collection's LruCache shape) that the shrunk
// app keeps under androidx.recyclerview.widget.U0_2: j = get, q = put, r = remove.
package androidx.recyclerview.widget;

import java.util.LinkedHashMap;
import java.util.Map;

public class U0_2 {
    private final int maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public U0_2(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
        this.maxSize = maxSize;
    }

    /** get */
    public final synchronized Object j(Object key) {
        if (key == null) throw new NullPointerException("key == null");
        return map.get(key);
    }

    /** put: stores value and drops the eldest entries beyond maxSize; returns the previous value. */
    public final synchronized Object q(Object key, Object value) {
        if (key == null || value == null) throw new NullPointerException("key == null || value == null");
        Object previous = map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
        return previous;
    }

    /** remove */
    public final synchronized Object r(Object key) {
        if (key == null) throw new NullPointerException("key == null");
        return map.remove(key);
    }

    public final synchronized int size() {
        return map.size();
    }
}
