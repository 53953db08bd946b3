/*
 * Chooses a size limit for a disk cache and builds it. By default the limit is 2% of the
 * directory's file system, bounded by 10 MiB and 250 MiB.
 */
package app.diskcache;

import fileio.FileSystem;
import fileio.FileSystems;
import fileio.Path;

import android.os.StatFs;

import ranges.Ranges;

import java.io.File;

import listeners.CacheListener;

public final class DiskCacheBuilder {

	public final FileSystem fileSystem = FileSystems.SYSTEM;
	public final long maxSize = 250 * 1024 * 1024;
	public final long minSize = 10 * 1024 * 1024;
	public final CacheListener listener = CacheListener.NONE;

	public double sizeRatio = 0.02;
	public long fallbackMaxSize = 0;
	public Path directory;

	public DiskCache build() {
		Path dir = directory;
		if (dir == null) throw new IllegalStateException("directory == null");
		long appliedMaxSize;

		// A non-positive ratio skips measuring and uses fallbackMaxSize, which is 0 unless
		// changed.
		if (sizeRatio > 0.0) {
			try {
				File file = dir.toFile();
				file.mkdir();

				StatFs statFs = new StatFs(file.getAbsolutePath());
				// Example: an 8 GiB file system gives 0.02 × 8 GiB ≈ 164 MiB, which lies inside
				// the bounds. Any exception in this block, such as StatFs failing, falls back to
				// minSize.
				long size = (long) (sizeRatio * statFs.getBlockCountLong() * statFs.getBlockSizeLong());
				appliedMaxSize = Ranges.coerceIn(size, minSize, maxSize);
			} catch (Exception e) {
				appliedMaxSize = minSize;
			}
		} else appliedMaxSize = fallbackMaxSize;

		return new DiskCache(appliedMaxSize, fileSystem,
				dir, listener);
	}

}
