/*
 * Returns the sku of the first item in a web event payload, or logs and returns null when decoding
 * fails or the items list is empty.
 */
package app.solrorex

import logging.AppLogger

object WebEventParser {
    fun parseSku(json: String): String? =
        try {
            // An empty list makes first() throw NoSuchElementException, which the catch below
            // turns into null.
            WebEventPayload.serializerLazy.value.decodeFromString(WebEventPayload.serializer(), json).items.first().sku
        } catch (e: Exception) {
            AppLogger.error("fromEvent exception found with $json", e)
            null
        }
}
