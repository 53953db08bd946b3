package app.capture

import android.view.View

/** Content-capture setup of a compose host view (API 30+ marks it important for capture). */
object CaptureCompat {
    @JvmStatic
    fun markImportant(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
