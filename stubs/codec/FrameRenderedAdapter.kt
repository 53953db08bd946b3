// Stand-in for Media3's lambda that passes the platform's frame-rendered callback on to the player's
// listener (codec.FrameRenderedAdapter): the adapter is handed on with the frame's times.
package codec

import android.media.MediaCodec
import render.FrameListener

class FrameRenderedAdapter(
    private val adapter: CodecOps,
    private val listener: FrameListener,
    @Suppress("unused") private val kind: Int,
) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
