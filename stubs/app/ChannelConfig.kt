// Stand-in for Glide's Util hex tables (HEX_CHAR_ARRAY and the shared SHA_256_CHARS buffer) under
// the name the code uses.
package app

object ChannelConfig {
    @JvmField
    val hexDigits: CharArray = "0123456789abcdef".toCharArray()

    /** Twice a SHA-256 digest's length; shared by all callers, who lock it. */
    @JvmField
    val hexBuffer: CharArray = CharArray(64)
}
