// Stands in for Compose UI's content-capture manager companion (capture.CaptureDispatcher): it hands
// the platform's view-translation responses to the capture session. Translation does not run under
// the host, so nothing is applied.
package capture

import android.util.LongSparseArray
import captureview.CaptureSession

object CaptureDispatcher {
    @JvmStatic
    fun dispatchChanges(session: CaptureSession, responses: LongSparseArray<*>) {
        session.received += responses.size()
    }
}
