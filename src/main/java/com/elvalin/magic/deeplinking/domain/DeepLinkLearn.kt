package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import app.deeplink2.NavTab
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import logging.AppLogger

@Serializable
@Parcelize
data class DeepLinkLearn(
    val videoId: String = "",
    val isHowToApply: Boolean = false
) : DeepLinkBase() {
    /**
     * The constructor DeepLinkLearnSerializer decodes into: [seen] has bit n set for each element n
     * read (0-2 the base fields, 3 videoId, 4 isHowToApply).
     */
    constructor(
        seen: Int,
        storeCode: String?,
        uriQueryParameters: Map<String, String>?,
        uriFragment: String?,
        videoId: String?,
        isHowToApply: Boolean,
    ) : this(
        if (seen and 0x8 != 0) videoId ?: "" else "",
        if (seen and 0x10 != 0) isHowToApply else false,
    ) {
        // The base fields are vars on DeepLinkBase rather than constructor parameters, so they can
        // only be set after the primary constructor has run.
        this.storeCode = storeCode
        this.uriQueryParameters = uriQueryParameters
        this.uriFragment = uriFragment
    }


    override val deepLinkType get() = NavTab.LEARN

    override fun toUri(): Uri = Uri.parse("magic://")
        .buildUpon()
        .authority(NavTab.LEARN.value).apply {
            if (videoId.isNotBlank()) appendPath(videoId)
            if (isHowToApply) appendPath(HOW_TO_APPLY)
            // Adds the query parameters and fragment kept on DeepLinkBase to this same builder.
            appendQueryAndFragment()
        }.build().also {
            AppLogger.debug("toUri: $it")
        }

    companion object {
        private const val HOW_TO_APPLY = "how-to-apply"

        /** The element serializers DeepLinkLearnSerializer reads by index (1: the query map). */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<kotlinx.serialization.KSerializer<Any>> = arrayOf(
            kotlinx.serialization.serializer<String>(),
            kotlinx.serialization.serializer<Map<String, String>>(),
            kotlinx.serialization.serializer<String>(),
            kotlinx.serialization.serializer<String>(),
            kotlinx.serialization.serializer<Boolean>(),
        ) as Array<kotlinx.serialization.KSerializer<Any>>
    }
}
