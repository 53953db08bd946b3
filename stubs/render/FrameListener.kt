// Stand-in for Media3's MediaCodecAdapter.OnFrameRenderedListener (render.FrameListener).
package render

import codec.CodecOps

fun interface FrameListener {
    fun onFrameRendered(codec: CodecOps, presentationTimeUs: Long, nanoTime: Long)
}
