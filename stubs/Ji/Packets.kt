// Stands in for kotlinx-io (served through ktor-io) under the obfuscated package Ji the copied Ktor
// code calls: a_2 is Buffer (Ktor's BytePacketBuilder), i_2 Source (ByteReadPacket); j and i write a
// short and a byte, h a byte range; the object j reads a whole packet.
@file:Suppress("ClassName")

package Ji

import kotlinx.io.Buffer
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray

typealias a_2 = Buffer
typealias i_2 = Source

/** Sink.writeShort (big-endian). */
fun Sink.j(value: Short) = writeShort(value)

/** Sink.writeByte. */
fun Sink.i(value: Byte) = writeByte(value)

/** Sink.write(bytes, startIndex, endIndex). */
fun Sink.h(bytes: ByteArray, startIndex: Int, endIndex: Int) = write(bytes, startIndex, endIndex)

/** Source.readByteArray: h reads all that is left. */
object j {
    @JvmStatic
    fun h(source: Source): ByteArray = source.readByteArray()
}
