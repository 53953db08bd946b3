// Stand-ins for Media3 extractor pieces under the tree's names: ParsableBuffer is
// ParsableByteArray, SeiConsumer the SEI reader's consumer (dispatch = consume(timeUs, buffer)),
// ValueConsumer a plain value consumer.
package media

class ParsableBuffer(@JvmField val data: ByteArray, @JvmField var limit: Int = data.size) {
    @JvmField var position = 0

    fun bytesLeft(): Int = limit - position

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readInt(): Int = (readUnsignedShort() shl 16) or readUnsignedShort()

    fun skipBytes(count: Int) {
        position += count
    }
}

interface SeiConsumer {
    fun dispatch(id: Long, priority: ParsableBuffer)
}

interface ValueConsumer {
    fun accept(item: Any?)
}
