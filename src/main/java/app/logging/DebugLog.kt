package app.logging

import logging.AppLogger

/** The debug log under the name the in-app message code uses: it writes to the app's logger. */
object DebugLog {
    @JvmField
    val logger: AppLogger = AppLogger
}
