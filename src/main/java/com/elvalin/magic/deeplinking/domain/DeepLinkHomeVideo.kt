/*
 * Holds a deep link to a video in the home module, named by one required href. toUri places href
 * after the video module segment under the home authority, and logs the URI.
 */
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
data class `DeepLinkHome$Video`(
    val href: String,
) : DeepLinkRoute(), Parcelable {
    /** The constructor DeepLinkHomeVideoSerializer decodes into; every element is required. */
    constructor(seen: Int, href: String?) : this(
        href ?: throw kotlinx.serialization.MissingFieldException("href", "com.elvalin.magic.deeplinking.domain.DeepLinkHome.Video"),
    )

    /**
     * appendPath encodes href, so characters such as "/" or "?" stay inside the one segment and
     * cannot start a query.
     */
    override fun toUri(): Uri {
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.HOME.value)
                .appendPath(ModuleType.VIDEO.value)
                .appendPath(href)
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }

    /**
     * The short name "Video" replaces the escaped class name a data class would print.
     */
    override fun toString(): String = "Video(href=$href)"
}
