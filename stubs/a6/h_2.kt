// Stands in for Glide's Option.CacheKeyUpdater under its obfuscated name a6.h_2 (member f).
package a6

import java.security.MessageDigest

interface h_2 {
    fun f(bs: ByteArray, t: Any?, messageDigest: MessageDigest)
}
