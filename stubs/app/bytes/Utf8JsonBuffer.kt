// Stand-in for Okio's Buffer (served; okio.Buffer) as the code calls it under app.bytes.Utf8JsonBuffer:
// writeSubstring(begin, text, end) is Buffer.writeUtf8(text, begin, end), writeString is writeUtf8.
// Every call goes to an okio.Buffer.
package app.bytes

class Utf8JsonBuffer {
    private val buffer = okio.Buffer()

    val size: Long get() = buffer.size

    fun writeByte(b: Int): Utf8JsonBuffer = apply { buffer.writeByte(b) }

    fun writeSubstring(beginIndex: Int, text: String, endIndex: Int): Utf8JsonBuffer =
        apply { buffer.writeUtf8(text, beginIndex, endIndex) }

    fun writeString(text: String): Utf8JsonBuffer = apply { buffer.writeUtf8(text) }

    fun readByte(): Byte = buffer.readByte()

    fun readByteString(byteCount: Long): ByteString = ByteString(buffer.readByteArray(byteCount))
}
