/*
 * Reads an optional redirect URL from JSON and shows the login-expired sheet with a FileStore that
 * carries that URL.
 */
package app.solrorex

import callbacks.FileStore
import host.MagicComponentHost
import logging.AppLogger

class ParseRedirectLambda(
    private val controller: MagicComponentHost,
    private val redirectJson: String?,
) {
    suspend operator fun invoke() {
        // Null input, a parse error or a payload without "redirectUrl" all give a null URL.
        val url = if (redirectJson != null) try {
            ((controller.priorityReportsDir as Lazy<*>).value as kotlinx.serialization.json.Json).decodeFromString(RedirectTo.serializer(), redirectJson).url
        } catch (e: Exception) {
            AppLogger.error("extractRedirection: exception found when parsing $redirectJson", e)
            null
        } else null
        MagicComponentHost.showLoginExpiredSheet(controller, FileStore(controller, url))
    }
}
