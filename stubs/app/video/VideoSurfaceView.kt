// Stand-in for Media3's SphericalGLSurfaceView (app.video.VideoSurfaceView): its surface and the players told of it.
package app.video

import android.graphics.SurfaceTexture
import android.view.Surface

/** The video component a surface listener holds. */
fun interface VideoOutput {
    fun setOutputSurface(surface: Surface?)
}

class VideoSurfaceListener(@JvmField val player: VideoOutput)

open class VideoSurfaceView {
    @JvmField var surface: Surface? = null
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField val surfaceListeners = java.util.concurrent.CopyOnWriteArrayList<VideoSurfaceListener>()
}
