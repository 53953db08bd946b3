// Stands in for a merged frame callback (Choreographer.FrameCallback of the kind given, over its owner) that app.core.ChannelConfig kind 13 makes; nothing posts it here.
package app.analytics

import android.view.Choreographer

class FrameHandler(@JvmField val kind: Int, @JvmField val owner: Any?) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {}
}
