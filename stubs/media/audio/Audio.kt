// Stand-in for Media3's audio processing under the alias package media.audio: the AudioProcessor
// interface with its empty buffer, its AudioFormat (StreamFormat) and the Sonic speed/pitch
// processor's state.
package media.audio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

data class StreamFormat(val sampleRate: Int, val channelCount: Int, val encoding: Int) {
    companion object {
        @JvmField
        val NOT_SET = StreamFormat(-1, -1, -1)
    }
}

interface AudioProcessor {
    fun isActive(): Boolean

    companion object {
        @JvmField
        val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}

/** Sonic: changes speed and pitch; at 1.0 and 1.0 (and no resampling) it is inactive. */
class SonicProcessor : AudioProcessor {
    @JvmField var speed: Float = 1.0f
    @JvmField var pitch: Float = 1.0f
    @JvmField var pendingInputFormat: StreamFormat = StreamFormat.NOT_SET
    @JvmField var pendingOutputFormat: StreamFormat = StreamFormat.NOT_SET
    @JvmField var inputFormat: StreamFormat = StreamFormat.NOT_SET
    @JvmField var outputFormat: StreamFormat = StreamFormat.NOT_SET
    @JvmField var buffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    @JvmField var shortBuffer: ShortBuffer = AudioProcessor.EMPTY_BUFFER.asShortBuffer()
    @JvmField var outputBuffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    @JvmField var pendingOutputSampleRate: Int = -1

    override fun isActive(): Boolean =
        pendingOutputFormat.sampleRate != -1 &&
            (Math.abs(speed - 1f) >= 1.0E-4f || Math.abs(pitch - 1f) >= 1.0E-4f ||
                pendingOutputFormat.sampleRate != pendingInputFormat.sampleRate)
}
