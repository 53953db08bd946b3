// Stands in for Media3's extractor input and output (androidx.media3.extractor) under the names the copied
// start-offset input/output (app.scroll.ChunkedBitSet) uses: ItemList is ExtractorInput, OutputTarget
// ExtractorOutput, SeekMap and TrackOutput (nothing of them is called), BufferedInput DefaultExtractorInput
// over a DataReader (a read position, the stream's length, -1 when unknown, and a peek buffer ahead of it).
package settings

import java.io.EOFException
import media.datasource.DataReader

interface SeekMap

interface TrackOutput

interface OutputTarget {
    fun setSeekMap(seekMap: SeekMap)

    fun endTracks()

    fun track(id: Int, type: Int): TrackOutput
}

interface ItemList {
    fun read(target: ByteArray, offset: Int, length: Int): Int

    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    fun readFully(target: ByteArray, offset: Int, length: Int)

    fun skipFully(length: Int)

    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    fun peekFully(target: ByteArray, offset: Int, length: Int)

    fun advancePeekPosition(length: Int)

    fun resetPeekPosition()

    fun getPeekPosition(): Long

    fun getPosition(): Long

    fun getLength(): Long
}

class BufferedInput(private val reader: DataReader, @JvmField var position: Long, @JvmField val streamLength: Long) {
    /** Bytes read ahead of [position] by peeking. */
    private var peekBuffer = ByteArray(0)

    /** How far into the peek buffer the peeks have gone. */
    @JvmField var peekBufferPosition: Int = 0

    fun getPeekPosition(): Long = position + peekBufferPosition

    /** Fills the peek buffer to [needed] bytes; false when the input ends first. */
    private fun fill(needed: Int): Boolean {
        while (peekBuffer.size < needed) {
            val chunk = ByteArray(needed - peekBuffer.size)
            val read = reader.read(chunk, 0, chunk.size)
            if (read <= 0) return false
            peekBuffer += chunk.copyOf(read)
        }
        return true
    }

    private fun ended(allowEndOfInput: Boolean): Boolean = if (allowEndOfInput) false else throw EOFException()

    private fun consume(length: Int) {
        peekBuffer = peekBuffer.copyOfRange(length, peekBuffer.size)
        peekBufferPosition = maxOf(0, peekBufferPosition - length)
        position += length
    }

    fun read(target: ByteArray, offset: Int, length: Int): Int {
        if (peekBuffer.isEmpty()) {
            val read = reader.read(target, offset, length)
            if (read > 0) position += read
            return if (read <= 0) -1 else read
        }
        val n = minOf(peekBuffer.size, length)
        System.arraycopy(peekBuffer, 0, target, offset, n)
        consume(n)
        return n
    }

    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        if (!fill(length)) return ended(allowEndOfInput)
        System.arraycopy(peekBuffer, 0, target, offset, length)
        consume(length)
        return true
    }

    fun skipFully(length: Int, allowEndOfInput: Boolean): Boolean {
        if (!fill(length)) return ended(allowEndOfInput)
        consume(length)
        return true
    }

    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        if (!fill(peekBufferPosition + length)) return ended(allowEndOfInput)
        System.arraycopy(peekBuffer, peekBufferPosition, target, offset, length)
        peekBufferPosition += length
        return true
    }

    fun advancePeekPosition(length: Int) {
        if (!fill(peekBufferPosition + length)) throw EOFException()
        peekBufferPosition += length
    }
}
