// Stand-in for Media3's extractor API under the alias package media.extractor: the input an
// extractor reads (DefaultInput, Media3's DefaultExtractorInput over a DataReader), the extractor,
// its factory, and the output with its tracks.
package media.extractor

import android.net.Uri
import media.common.Format
import media.datasource.DataReader
import media.util.ParsableByteArray

/** A data reader read from [position] on; [length] is -1 when unknown. */
class DefaultInput(private val reader: DataReader, @JvmField var position: Long, @JvmField val length: Long) {
    /** How far ahead of [position] the extractor has peeked. */
    @JvmField var peekPosition: Int = 0

    private var peekBuffer = ByteArray(0)

    /** Reads up to [length] bytes at the read position; -1 at the end. */
    fun read(target: ByteArray, offset: Int, length: Int): Int {
        val fromPeek = minOf(peekBuffer.size, length)
        if (fromPeek > 0) {
            System.arraycopy(peekBuffer, 0, target, offset, fromPeek)
            peekBuffer = peekBuffer.copyOfRange(fromPeek, peekBuffer.size)
            peekPosition = maxOf(0, peekPosition - fromPeek)
            position += fromPeek
            return fromPeek
        }
        val read = reader.read(target, offset, length)
        if (read > 0) position += read
        return read
    }

    /** Peeks [length] bytes beyond those already peeked; false at the end. */
    fun peekFully(target: ByteArray, offset: Int, length: Int): Boolean {
        val needed = peekPosition + length
        while (peekBuffer.size < needed) {
            val chunk = ByteArray(needed - peekBuffer.size)
            val read = reader.read(chunk, 0, chunk.size)
            if (read <= 0) return false
            peekBuffer += chunk.copyOf(read)
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, length)
        peekPosition += length
        return true
    }
}

interface TrackOutput {
    fun format(format: Format)

    fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput

    fun endTracks()
}

interface Extractor {
    /** Whether the stream looks like this extractor's format (it only peeks). */
    fun sniff(input: DefaultInput): Boolean

    fun getSniffFailureDetails(): List<Any?> = emptyList()

    fun initialize(output: ExtractorOutput)
}

fun interface ExtractorsFactory {
    fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor>
}
