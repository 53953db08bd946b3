package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import android.os.Parcelable
import app.deeplink2.NavTab
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import logging.AppLogger

@Parcelize
@Serializable
class DeepLinkBasket() : DeepLinkBase(), Parcelable {
    /** The constructor DeepLinkBasketSerializer decodes into (elements 0-2: the base fields). */
    constructor(seen: Int, storeCode: String?, uriQueryParameters: Map<String, String>?, uriFragment: String?) : this() {
        this.storeCode = storeCode
        this.uriQueryParameters = uriQueryParameters
        this.uriFragment = uriFragment
    }

    override val deepLinkType: NavTab
        get() = NavTab.BASKET

    override fun toUri(): Uri {
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.BASKET.value)
        // No path is appended, so the query and fragment come straight after the authority.
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }

    /**
     * Only the three base-field elements exist, at indexes 0-2 in the same order as the
     * constructor parameters.
     */
    companion object {
        /** The element serializers DeepLinkBasketSerializer reads by index (1: the query map). */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<kotlinx.serialization.KSerializer<Any>> = arrayOf(
            kotlinx.serialization.serializer<String>(),
            kotlinx.serialization.serializer<Map<String, String>>(),
            kotlinx.serialization.serializer<String>(),
        ) as Array<kotlinx.serialization.KSerializer<Any>>
    }
}
