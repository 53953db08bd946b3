/*
 * Holds a DiskLruCache that the constructor builds from the size limit, file system, directory and
 * listener, and keeps the file system as well.
 */
package app.diskcache;

import fileio.FileSystem;
import fileio.Path;

import listeners.CacheListener;

public final class DiskCache implements Cache {

	public final DiskLruCache lruCache;
	public final FileSystem fileSystem;

	public DiskCache(long maxSize, FileSystem fileSystem, Path directory,
			CacheListener listener) {
		this.fileSystem = fileSystem;
		this.lruCache = new DiskLruCache(maxSize, fileSystem, directory, listener);
	}

}
