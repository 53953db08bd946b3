// Stands in for Glide's DefaultImageHeaderParser.Reader under the obfuscated name j6.l_2: h reads a
// big-endian UInt16, v reads up to a count of bytes, w skips bytes, x reads a UInt8.
@file:Suppress("ClassName")

package j6

interface l_2 {
    fun h(): Int

    fun v(bytes: ByteArray, numBytes: Int): Int

    fun w(bytes: Long): Long

    fun x(): Short
}
