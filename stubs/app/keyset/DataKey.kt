// Stand-in for Glide's Key: a cache key that writes its identity into a digest.
package app.keyset

import java.security.MessageDigest

interface DataKey {
    fun writeTo(digest: MessageDigest)
}
