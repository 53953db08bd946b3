package Q2

import com.google.android.gms.tasks.OnFailureListener
import logging.AppLogger

/**
 * A task failure listener that logs the failure (the compiled app's shared listener class; [kind]
 * names its call site, 18 being the launcher's dynamic-link lookup).
 */
class ErrorListener(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLogger.logger.warn("getDynamicLink:onFailure $e")
    }
}
