package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

/** The content-capture session a view reports to (API 29+), or null when capture is off. */
object SessionCompat {
    @JvmStatic
    fun sessionOf(view: View): ContentCaptureSession? = view.contentCaptureSession
}
