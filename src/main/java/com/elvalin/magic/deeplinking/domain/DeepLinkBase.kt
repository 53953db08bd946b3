package com.elvalin.magic.deeplinking.domain

import android.net.Uri
import android.os.Parcelable
import app.deeplink2.NavTab
import kotlinx.serialization.Serializable

@Serializable
abstract class DeepLinkBase : Parcelable {
    var path: String? = null
    var queryParams: MutableMap<String, String>? = null
    var fragment: String? = null

    /**
     * Adds query pairs in the map's iteration order, then sets the fragment; a null fragment
     * leaves the URI without one.
     */
    fun Uri.Builder.appendQueryAndFragment() {
        queryParams?.forEach { (key, value) -> appendQueryParameter(key, value) }
        fragment(this@DeepLinkBase.fragment)
    }

    abstract fun toUri(): Uri

    abstract fun getDeepLinkType(): NavTab
}
