package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import android.os.Parcelable
import app.deeplink2.DeepLinkRoute
import app.deeplink2.ModuleType
import app.deeplink2.NavTab
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import logging.AppLogger

@Parcelize
@Serializable
data class `DeepLinkHome$Content`(
    val hrefType: String,
    val href: String,
) : DeepLinkRoute(), Parcelable {
    /** The constructor DeepLinkHomeContentSerializer decodes into; every element is required. */
    constructor(seen: Int, hrefType: String?, href: String?) : this(
        hrefType ?: throw kotlinx.serialization.MissingFieldException("hrefType", "com.elvalin.magic.deeplinking.domain.DeepLinkHome.Content"),
        href ?: throw kotlinx.serialization.MissingFieldException("href", "com.elvalin.magic.deeplinking.domain.DeepLinkHome.Content"),
    )

    /**
     * appendPath encodes each value, so an href of "a/b" becomes the single segment a%2Fb rather
     * than two.
     */
    override fun toUri(): Uri {
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.HOME.value)
                .appendPath(ModuleType.CONTENT.value)
                .appendPath(hrefType)
                .appendPath(href)
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }

    /**
     * The short name replaces the escaped class name a data class would print.
     */
    override fun toString(): String = "Content(hrefType=$hrefType, href=$href)"
}
