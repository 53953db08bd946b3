/*
 * Turns deep-link path segments into a shop link, or null when the path is empty or its first
 * segment, compared case-insensitively, is not the shop tab's value. One- and two-segment shop
 * paths give the default landing link, and longer paths are routed by their second segment.
 */
package app.deeplink2

import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import com.elvalin.magic.deeplinking.domain.DeepLinkShop
import kotlinx.serialization.KSerializer
import logging.AppLogger
import java.util.Locale

object DeepLinkPathParser {
    fun fromPath(path: List<String>): DeepLinkShop? {
        if (path.isEmpty()) return null
        val rootRaw = path[0]
        val root = rootRaw.lowercase(Locale.ROOT)
        if (root != NavTab.SHOP.value) return null
        // Example: [Shop, Products, x] has size 3, so it yields DeepLinkShop("productlisting",
        // ...) built from the segments joined from index 2.
        return when (path.size) {
            1, 2 -> DeepLinkShop().also {
                AppLogger.log("fromPath: redirect to landing ${DeepLinkBase.joinPathSegmentsLower(0, path)}")
            }
            else -> {
                val second = path[1].lowercase(Locale.ROOT)
                val joined = DeepLinkBase.joinPathSegmentsLower(2, path)
                when (second) {
                    "product" -> DeepLinkShop("product", joined)
                    "products" -> DeepLinkShop("productlisting", joined)
                    else -> DeepLinkShop()
                }
            }
        }
    }

    fun serializer(): KSerializer<DeepLinkShop> = DeepLinkShopSerializer
}
