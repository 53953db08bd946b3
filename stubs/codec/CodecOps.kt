// Stand-in for Media3's MediaCodecAdapter interface (androidx.media3.exoplayer.mediacodec), under the
// name codec.CodecOps: the codec operations the app's synchronous adapter implements.
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import decoder.SecureInput
import render.FrameListener
import java.nio.ByteBuffer

interface CodecOps {
    fun release()
    fun queueSecureInputBuffer(index: Int, input: SecureInput, presentationTimeUs: Long, flags: Int)
    fun setParameters(params: Bundle)
    /**
     * Media3's adapter also takes a byte offset before the size, and takes the time before the
     * flags.
     */
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun releaseOutputBuffer(index: Int)
    fun getOutputFormat(): MediaFormat
    fun flush()
    fun detachOutputSurface()
    fun renderOutputBuffer(index: Int, renderTimeNs: Long)
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int
    fun setVideoScalingMode(mode: Int)
    fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler?)
    fun getInputBuffer(index: Int): ByteBuffer?
    fun setOutputSurface(surface: Surface)
    fun getOutputBuffer(index: Int): ByteBuffer?
}
