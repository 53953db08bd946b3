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

    override val deepLinkType get() = NavTab.LEARN

    override fun toUri(): Uri = Uri.parse("magic://")
        .buildUpon()
        .authority(NavTab.LEARN.value).apply {
            if (videoId.isNotBlank()) appendPath(videoId)
            if (isHowToApply) appendPath(HOW_TO_APPLY)
            appendQueryAndFragment()
        }.build().also {
            AppLogger.debug("toUri: $it")
        }

    companion object {
        private const val HOW_TO_APPLY = "how-to-apply"
    }
}
