// Stands in for kotlinx-io's Buffer internals under the name app.buffer.ByteSink: a buffer of
// segments whose tail segment a writer fills directly (writableSegment(n) gives a segment with room
// for n bytes; the writer moves its limit and the buffer's size).
package app.buffer

class ByteSink {
    class Segment(@JvmField val data: ByteArray) {
        @JvmField var limit: Int = 0
    }

    @JvmField var size: Long = 0L

    val segments = ArrayList<Segment>()

    fun writableSegment(minimumCapacity: Int): Segment {
        val tail = segments.lastOrNull()
        if (tail != null && tail.data.size - tail.limit >= minimumCapacity) return tail
        return Segment(ByteArray(maxOf(SEGMENT_SIZE, minimumCapacity))).also { segments.add(it) }
    }

    /** The bytes written, in order. */
    fun readBytes(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        for (s in segments) out.write(s.data, 0, s.limit)
        return out.toByteArray()
    }

    companion object {
        const val SEGMENT_SIZE = 8192
    }
}
