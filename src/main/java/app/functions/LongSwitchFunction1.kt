/*
 * Captures a Long and a selector and applies the Long to the argument given to invoke, either
 * through one of two static calls, by storing it as a request record's time, or by appending it to
 * a byte sink. Each branch casts the argument to the type it expects, so a mismatched argument
 * throws ClassCastException.
 */
package app.functions

import app.buffer.ByteSink
import app.request.RequestRecord

import bo.app.eb_2
import bo.app.gb_2
import bo.app.v5_2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class LongSwitchFunction1(
    val time: Long,
    val switch: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (switch) {
            0 -> eb_2.b(time, value as v5_2)
            1 -> v5_2.b(time, value as gb_2)
            2 -> {
                (value as RequestRecord).time = time
                Unit
            }
            else -> {
                // Writes the value as 8 big-endian bytes.
                val sink = value as ByteSink
                // The eight stores below start at the segment's limit, so they rely on
                // writableSegment leaving at least eight free bytes past it.
                val segment = sink.writableSegment(8)
                val limit = segment.limit
                val data = segment.data
                // Example: time 258 (0x102) gives the bytes 00 00 00 00 00 00 01 02, most
                // significant byte first.
                data[limit] = (time ushr 56 and 0xffL).toInt().toByte()
                data[limit + 1] = (time ushr 48 and 0xffL).toInt().toByte()
                data[limit + 2] = (time ushr 40 and 0xffL).toInt().toByte()
                data[limit + 3] = (time ushr 32 and 0xffL).toInt().toByte()
                data[limit + 4] = (time ushr 24 and 0xffL).toInt().toByte()
                data[limit + 5] = (time ushr 16 and 0xffL).toInt().toByte()
                data[limit + 6] = (time ushr 8 and 0xffL).toInt().toByte()
                data[limit + 7] = (time and 0xffL).toInt().toByte()
                // Both the segment limit and the sink's size advance by eight, so the next write
                // lands after these bytes and size counts them.
                segment.limit = limit + 8
                sink.size += 8L
                Unit
            }
        }
    }
}
