/*
 * Turns a link into an https address on the shop's site, prefixed with the session's store code,
 * and loads it. run reads the language code first, and check throws if that code is blank. The
 * built uri is stored on the owner before the owner's storeSelector, if there is one, loads it
 * with the given arguments.
 */
package app.shop.search

import android.net.Uri
import android.os.Bundle

import logging.AppLogger

import app.model.RegionResolver

class LoadUrlCoroutine(
    val owner: BaseWebViewFragment,
    val link: String,
    val arguments: Bundle?
) {
    suspend fun run() {
        val storeCode = owner.sessionViewModel.getLanguageCode()
        AppLogger.logger.debug("createUri ${storeCode} ${link}")
        check(storeCode.isNotBlank())
            val uri = Uri.parse(link)
            val baseUri = Uri.parse("https://www.shop.example")
            val uriBuilder = uri.buildUpon()
            if (uri.scheme != "https"){
                uriBuilder.scheme("https")
            }

            // A relative link such as shoes/red has no host, so it gets the shop's authority while
            // its path is kept.
            if (uriBuilder.build().host.isNullOrBlank()){
                uriBuilder.authority(baseUri.authority)
                uriBuilder.path(uri.path)
            }
            val uriFixed = uriBuilder.build()
            // Prefix links on the own site with the store code unless they already carry a region
            if (uriFixed.authority == baseUri.authority) {
                val path = uriFixed.pathSegments.getOrNull(0) ?: ""
                if (!RegionResolver.hasCode(path)) {
                    // This resets the path to the store code and then appends the old segments, so
                    // /shoes/red becomes /<code>/shoes/red.
                    uriBuilder.path(storeCode)
                    uriFixed.pathSegments.forEach {
                        uriBuilder.appendPath(it)
                    }

                }
            }
            val parsedUri = uriBuilder.build()
            AppLogger.logger.debug("createUri: result - $parsedUri")
            AppLogger.logger.debug("loadUrl: $link - $parsedUri")
            owner.pendingUri = parsedUri

            owner.storeSelector?.loadUrl(
                arguments,
                parsedUri.toString()
            )
    }
}
