// Stand-in for Firebase Dynamic Links under the names the code uses: Bd.DynamicLinksProvider
// (FirebaseDynamicLinks.getInstance) and Bd.PendingLink (PendingDynamicLinkData).
package Bd

import android.net.Uri
import android.os.Bundle

object DynamicLinksProvider {
    private val instance = Cd.DynamicLinksClientImpl()

    @JvmStatic
    fun getInstance(): Any = instance
}

class PendingLink(val payload: Cd.DynamicLinkPayload) {
    val link: Uri? get() = payload.deepLink?.let(Uri::parse)
    val minimumAppVersion: Int get() = payload.minVersion
    val clickTimestamp: Long get() = payload.clickTimestamp
    val extensions: Bundle get() = payload.extensions ?: Bundle()
    /** The link data under its obfuscated name (PendingDynamicLinkData.a). */
    val a: Cd.DynamicLinkPayload get() = payload
}

/** PendingLink under the obfuscated name the success listener casts to. */
typealias b_2 = PendingLink
