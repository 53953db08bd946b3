// Stands in for Ktor's io.ktor.utils.io.core packet helpers (served in ktor-io) under the obfuscated
// name yg.a_2: d is remaining, i/j writeFully, k writePacket, l writeText (with the compiled
// defaults mask). Each hands on to the served one.
@file:Suppress("ClassName")

package yg

import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.core.writeFully
import io.ktor.utils.io.core.writePacket
import io.ktor.utils.io.core.writeText
import kotlinx.io.Sink
import kotlinx.io.Source

object a_2 {
    /** The bytes left in [packet]. */
    @JvmStatic
    fun d(packet: Source): Long = packet.remaining

    /** Writes [length] bytes of [bytes] from [offset]. */
    @JvmStatic
    fun i(sink: Sink, bytes: ByteArray, offset: Int, length: Int) = sink.writeFully(bytes, offset, length)

    /** Writes all of [bytes]. */
    @JvmStatic
    fun j(sink: Sink, bytes: ByteArray) = sink.writeFully(bytes, 0, bytes.size)

    /** Moves all of [packet] into [sink]. */
    @JvmStatic
    fun k(sink: Sink, packet: Source) = sink.writePacket(packet)

    /**
     * writeText$default: [text] from [fromIndex] to [toIndex] in UTF-8; bit 2 of [defaults] leaves
     * the start at 0, bit 4 the end at the text's length.
     */
    @JvmStatic
    fun l(sink: Sink, text: CharSequence, fromIndex: Int, toIndex: Int, defaults: Int) {
        val from = if ((defaults and 2) != 0) 0 else fromIndex
        val to = if ((defaults and 4) != 0) text.length else toIndex
        sink.writeText(text, from, to)
    }
}
