// Stand-in for Okio's -Base64 alphabet table (BASE64) under the name the copied Okio code reads it by.
package app.bytes

object Base64Tables {
    @JvmField
    val standardAlphabet: ByteString =
        ByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.US_ASCII))
}
