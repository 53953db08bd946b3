package app.diskcache;

import java.io.Closeable;

/**
 * A snapshot of the values for an entry.
 */
public final class DiskCacheSnapshot implements Closeable {

	public final DiskCacheEntry entry;
	public final DiskLruCache cache;
	public boolean closed;

	public DiskCacheSnapshot(DiskLruCache cache, DiskCacheEntry entry) {
		this.cache = cache;
		this.entry = entry;
	}

	@Override
	public void close() {
		// A second close must not decrement openCount twice.
		if (closed) return;
		closed = true;

		DiskLruCache cache = this.cache;

		// The count change and any removal happen together under the cache lock.
		synchronized (cache) {
			DiskCacheEntry entry = this.entry;

			// Remove the entry once its last snapshot is closed.
			if (--entry.openCount == 0 && entry.writable) {
				cache.removeEntry(entry);
			}
		}
	}

}
