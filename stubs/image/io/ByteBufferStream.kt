// Stand-in for Glide's ByteBufferUtil.ByteBufferStream under the alias package image.io: an input
// stream over a buffer's remaining bytes.
package image.io

import java.io.InputStream
import java.nio.ByteBuffer

class ByteBufferStream(private val buffer: ByteBuffer?) : InputStream() {
    override fun read(): Int = if (buffer == null || !buffer.hasRemaining()) -1 else buffer.get().toInt() and 0xff

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (buffer == null || !buffer.hasRemaining()) return -1
        val count = minOf(len, buffer.remaining())
        buffer.get(b, off, count)
        return count
    }

    override fun available(): Int = buffer?.remaining() ?: 0
}
