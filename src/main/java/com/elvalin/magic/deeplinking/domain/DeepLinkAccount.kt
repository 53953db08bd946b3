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
    /**
     * The constructor DeepLinkAccountSerializer decodes into: [seen] has bit n set for each element
     * n read (0-2 the base fields, 3 accountType, 4 menu, 5 details); accountType is required.
     */
    constructor(
        seen: Int,
        storeCode: String?,
        uriQueryParameters: Map<String, String>?,
        uriFragment: String?,
        accountType: AccountTabType?,
        menu: String?,
        details: String?,
    ) : this(
        accountType ?: throw kotlinx.serialization.MissingFieldException("accountType", "com.elvalin.magic.deeplinking.domain.DeepLinkAccount"),
        if (seen and 0x10 != 0) menu ?: "" else "",
        if (seen and 0x20 != 0) details ?: "" else "",
    ) {
        // These base fields are not primary constructor parameters, so they are assigned only
        // after delegation finishes.
        this.storeCode = storeCode
        this.uriQueryParameters = uriQueryParameters
        this.uriFragment = uriFragment
    }

    override val deepLinkType: NavTab
        get() = NavTab.ACCOUNT

    override fun toUri(): Uri {
        val builder =
            Uri.parse("magic://").buildUpon()
                .authority(NavTab.ACCOUNT.value)
                .appendPath(accountType.value)
                .apply {
                    // Empty strings are skipped, so no empty segment appears. appendEncodedPath
                    // takes the text as already encoded, so a menu of "orders/42" adds two
                    // segments.
                    if (menu.isNotEmpty()) {
                        appendEncodedPath(menu)
                    }
                    if (details.isNotEmpty()) {
                        appendEncodedPath(details)
                    }
                }
        // This is called only after every path segment is in place, so the query and fragment
        // follow the full path.
        builder.appendQueryAndFragment()
        val uri = builder.build()
        AppLogger.d("toUri: $uri")
        return uri
    }

    /**
     * Entry n serializes element n of the seen bits: 0-2 are the base fields, 3 is accountType,
     * and 4-5 are menu and details.
     */
    companion object {
        /** The element serializers DeepLinkAccountSerializer reads by index (1: the query map, 3: the tab). */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<kotlinx.serialization.KSerializer<Any>> = arrayOf(
            kotlinx.serialization.serializer<String>(),
            kotlinx.serialization.serializer<Map<String, String>>(),
            kotlinx.serialization.serializer<String>(),
            kotlinx.serialization.serializer<AccountTabType>(),
            kotlinx.serialization.serializer<String>(),
            kotlinx.serialization.serializer<String>(),
        ) as Array<kotlinx.serialization.KSerializer<Any>>
    }
}
