// Stand-in for Media3's common.util pieces under the alias package media.util: Util and Assertions
// (the ones in package util), ParsableByteArray and TimestampAdjuster.
package media.util

typealias Util = util.Util

typealias Assertions = util.Assertions

/** Bytes with a read position. */
class ParsableByteArray(@JvmField var data: ByteArray, private var limit: Int = data.size) {
    var position: Int = 0

    fun bytesLeft(): Int = limit - position

    fun readBytes(target: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, target, offset, length)
        position += length
    }
}

/** Turns a stream's timestamps into playback times: the offset is fixed by the first sample. */
class TimestampAdjuster(@JvmField var firstSampleTimestampUs: Long) {
    @JvmField var timestampOffsetUs: Long = C_TIME_UNSET
    @JvmField var lastUnadjustedTimestampUs: Long = C_TIME_UNSET

    fun getFirstSampleTimestampUs(): Long =
        if (firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == 9223372036854775806L) C_TIME_UNSET else firstSampleTimestampUs

    /** The playback time of [timeUs]; the first call fixes the offset. */
    @Synchronized
    fun adjustSampleTimestamp(timeUs: Long): Long {
        if (timeUs == C_TIME_UNSET) return C_TIME_UNSET
        if (timestampOffsetUs == C_TIME_UNSET) {
            timestampOffsetUs = (if (firstSampleTimestampUs == Long.MAX_VALUE) 0L else firstSampleTimestampUs) - timeUs
        }
        lastUnadjustedTimestampUs = timeUs
        return timeUs + timestampOffsetUs
    }

    companion object {
        const val C_TIME_UNSET: Long = -9223372036854775807L
    }
}
