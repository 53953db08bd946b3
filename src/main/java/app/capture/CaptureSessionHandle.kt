package app.capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

/** A content-capture session together with the view whose content it captures. */
class CaptureSessionHandle(@JvmField val session: ContentCaptureSession, @JvmField val view: View)
