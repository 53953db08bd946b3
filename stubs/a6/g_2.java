// Stand-in for Glide's Key (com.bumptech.glide.load.Key) under its obfuscated name a6.g_2: the
// charset of cache keys (a) and the member that adds a key to a digest.
package a6;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface g_2 {
    Charset a = Charset.forName("UTF-8");

    void a(MessageDigest messageDigest);
}
