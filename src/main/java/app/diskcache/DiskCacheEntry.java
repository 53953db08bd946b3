package app.diskcache;

import app.dispatch.StateHolder;

import fileio.Path;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Per-key record with two value slots. Each slot has a clean file "key.N" and a dirty file
 * "key.N.tmp".
 */
public final class DiskCacheEntry {

	public final DiskLruCache cache;
	/**
	 * Filesize, in bytes. Each entry holds two values.
	 */
	public final long[] lengths = new long[2];
	public final ArrayList cleanFiles = new ArrayList(2);
	public final ArrayList dirtyFiles = new ArrayList(2);
	public final String key;
	public int openCount;
	public boolean readable;
	public boolean writable;
	public StateHolder currentEditor;

	public DiskCacheEntry(DiskLruCache cache, String key) {
		this.cache = cache;
		this.key = key;

		StringBuilder fileBuilder = new StringBuilder(key).append('.');
		// Example: key "abc" gives "abc.0", "abc.0.tmp", "abc.1" and "abc.1.tmp". The builder is
		// cut back to "abc." after each index.
		int truncateTo = fileBuilder.length();

		for (int i = 0; i < 2; i++) {
			fileBuilder.append(i);
			cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));

			fileBuilder.append(".tmp");
			dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));

			fileBuilder.setLength(truncateTo);
		}

	}

	/**
	 * @return a snapshot of this entry, or null if it can't be read.
	 */
	public DiskCacheSnapshot snapshot() {
		if (!readable) return null;

		// No snapshot while an edit is in progress or the entry is marked writable.
		if (currentEditor != null || writable) return null;

		// Drop the entry if one of its files is missing.
		for (int t = 0, size = cleanFiles.size(); t < size; t++) {
			Path file = (Path) cleanFiles.get(t);

			if (!cache.fileSystem.exists(file)) {
				try {
					cache.removeEntry(this);
				} catch (Exception e) {
					// Only I/O failures are ignored.
					if (!(e instanceof IOException)) {
						throw e;
					}
				}
				// Returns null even when the removal failed with an I/O error.
				return null;
			}
		}

		// Each snapshot raises openCount, and DiskCacheSnapshot.close lowers it again.
		openCount++;
		return new DiskCacheSnapshot(cache, this);
	}

}
