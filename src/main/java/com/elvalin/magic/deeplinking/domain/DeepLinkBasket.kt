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
    override val deepLinkType: NavTab
        get() = NavTab.BASKET

    /**
     * No path segments are added; the link is only the scheme and the BASKET authority, so every
     * instance builds the same link.
     */
    override fun toUri(): Uri {
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.BASKET.value)
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }
}
