// Stand-in for androidx.media3 SampleStream: isReady, maybeThrowError, readData and skipData.
package readers

import app.process.DatafileParser
import buffers.BufferHolder

interface Reader {
    fun isEnabled(): Boolean
    fun reset()
    fun readData(parser: DatafileParser, buffer: BufferHolder, flags: Int): Int
    fun skip(position: Long): Int
}
