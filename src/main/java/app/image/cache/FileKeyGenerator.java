/*
 * Builds a cache key from a File's path, optionally followed by its last-modified time so that
 * editing the file yields a new key.
 */
package app.image.cache;

import app.imagerequest.MapperContext;

import java.io.File;

/** A {@link KeyGenerator2} that maps a {@link File} to a string. */
public final class FileKeyGenerator implements KeyGenerator2 {
  public final boolean includeModified;

  public FileKeyGenerator(boolean includeModified) {
    this.includeModified = includeModified;
  }

  @Override
  public final String generateKey(Object data, MapperContext extras) {
    File file = (File) data;
    String filePath = file.getPath();
    if (includeModified) {
      long modified = file.lastModified();
      // For example, a/b.png modified at 1000 becomes a/b.png:1000.
      filePath += ":" + modified;
    }
    return filePath;
  }
}
