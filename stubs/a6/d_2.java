// Stands in for Glide's Encoder (com.bumptech.glide.load.Encoder) under the obfuscated name a6.d_2:
// f(data, file, options) writes data to file, true when it succeeded.
package a6;

import java.io.File;

public interface d_2<T> {
    boolean f(T data, File file, j options);
}
