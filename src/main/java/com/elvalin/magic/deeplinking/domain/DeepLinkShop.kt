package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import app.deeplink2.NavTab
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import logging.AppLogger

@Serializable
@Parcelize
data class DeepLinkShop(
    val shopType: String,
    val details: String = ""
) : DeepLinkBase() {

    override val deepLinkType get() = NavTab.SHOP

    /**
     * The no-arg form opens the shop landing page with no details.
     */
    constructor() : this(
        "landing",
        ""
    )

    /**
     * The constructor DeepLinkShopSerializer decodes into: [seen] has bit n set for each element n
     * read (0-2 the base fields, 3 shopType, 4 details); shopType is required.
     */
    constructor(
        seen: Int,
        storeCode: String?,
        uriQueryParameters: Map<String, String>?,
        uriFragment: String?,
        shopType: String?,
        details: String?,
    ) : this(
        shopType ?: throw kotlinx.serialization.MissingFieldException("shopType", "com.elvalin.magic.deeplinking.domain.DeepLinkShop"),
        if (seen and 16 != 0) details ?: "" else "",
    ) {
        this.storeCode = storeCode
        this.uriQueryParameters = uriQueryParameters
        this.uriFragment = uriFragment
    }

    override fun toUri(): Uri = Uri.parse("magic://")
        .buildUpon()
        .authority(NavTab.SHOP.value)
        .apply {
            appendPath(shopType)
            // Only product and productlisting links add details as a second path segment; other
            // shop types ignore details.
            if (shopType == PRODUCT) appendPath(details)
            else if (shopType == PRODUCT_LISTING) appendPath(details)
            appendQueryAndFragment()
        }
        .build().also {
            AppLogger.debug("toUri: $it")
        }

    /**
     * For example, storeCode "uk", details "x" and fragment "f" give "uk/product/x#f". Non-product
     * types give null.
     */
    fun buildProductUrl(storeCode: String) : String? = if (shopType == PRODUCT) {
        val uri = "$storeCode/$PRODUCT/$details"
        val builder = StringBuilder(uri)
        uriFragment?.let {
            builder.append("#$it")
        }
        builder.toString()
    } else {
        null
    }

    companion object {
        private const val PRODUCT_LISTING = "productlisting"
        private const val PRODUCT = "product"

        /** The element serializers DeepLinkShopSerializer reads by index (1: the query map). */
        @JvmField
        val elementSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf(
            null,
            kotlinx.serialization.builtins.MapSerializer(
                kotlinx.serialization.serializer<String>(), kotlinx.serialization.serializer<String>()
            ),
            null, null, null,
        )

        /** The shop's path parser (compiled under another name). */
        fun fromPath(path: List<String>): DeepLinkShop? = app.deeplink2.DeepLinkPathParser.fromPath(path)
    }
}
