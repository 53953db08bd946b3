// Stand-in for androidx.recyclerview:recyclerview's ViewInfoStore.InfoRecord under its shrunk name:
// a = flags, b = pre-layout info, c = post-layout info; a() takes a record from the pool d, whose
// c(record) gives it back.
package androidx.recyclerview.widget;

import java.util.ArrayDeque;

public class X0_2 {
    public static final Pool d = new Pool(20);

    public int a;
    public RecyclerView.ItemAnimator.ItemHolderInfo b;
    public RecyclerView.ItemAnimator.ItemHolderInfo c;

    public static X0_2 a() {
        X0_2 record = d.a();
        return record == null ? new X0_2() : record;
    }

    /** A simple object pool (androidx.core.util.Pools.SimplePool): a = acquire, c = release. */
    public static final class Pool {
        private final ArrayDeque<X0_2> pool = new ArrayDeque<>();
        private final int maxPoolSize;

        Pool(int maxPoolSize) {
            this.maxPoolSize = maxPoolSize;
        }

        public synchronized X0_2 a() {
            return pool.pollFirst();
        }

        public synchronized boolean c(X0_2 instance) {
            for (X0_2 pooled : pool) {
                if (pooled == instance) throw new IllegalStateException("Already in the pool!");
            }
            if (pool.size() >= maxPoolSize) return false;
            pool.addFirst(instance);
            return true;
        }
    }
}
