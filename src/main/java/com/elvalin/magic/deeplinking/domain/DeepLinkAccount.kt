package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import android.os.Parcelable
import com.elvalin.magic.view.me.AccountTabType
import app.deeplink2.NavTab
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import logging.AppLogger

@Parcelize
@Serializable
data class DeepLinkAccount(
    val accountType: AccountTabType,
    val menu: String = "",
    val details: String = "",
) : DeepLinkBase(), Parcelable {
    override val deepLinkType: NavTab
        get() = NavTab.ACCOUNT

    override fun toUri(): Uri {
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.ACCOUNT.value)
                .appendPath(accountType.value)
                .apply {
                    // appendEncodedPath inserts menu and details as given, so they must already be
                    // percent-encoded and a "/" inside adds segments. Empty values add nothing.
                    if (menu.isNotEmpty()) {
                        appendEncodedPath(menu)
                    }
                    if (details.isNotEmpty()) {
                        appendEncodedPath(details)
                    }
                }
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }
}
