// Stand-in for Okio's -ByteString decodeHexDigit under the name the copied Okio code calls it by.
package app.hex

object HexDigits {
    @JvmStatic
    fun decodeHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
