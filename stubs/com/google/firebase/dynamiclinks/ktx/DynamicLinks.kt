// Stand-in for Firebase Dynamic Links and its Kotlin extensions: a short link is built locally from
// the long one (the domain prefix plus a short hash of the link), and each request is recorded under
// "firebase".
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import standin.VendorCalls

class ShortDynamicLink internal constructor(val shortLink: Uri?, val previewLink: Uri?)

class AndroidParameters internal constructor(val packageName: String, val minimumVersion: Int)

class DynamicLinkBuilder internal constructor() {
    var link: Uri? = null
    var domainUriPrefix: String? = null
    internal var android: AndroidParameters? = null

    class AndroidParametersBuilder internal constructor(val packageName: String) {
        var minimumVersion: Int = 0
        var fallbackUrl: Uri? = null
    }

    internal fun longLink(): Uri {
        val prefix = requireNotNull(domainUriPrefix) { "FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain()." }
        val b = Uri.parse(prefix).buildUpon().appendQueryParameter("link", requireNotNull(link) { "Link is missing" }.toString())
        android?.let {
            b.appendQueryParameter("apn", it.packageName)
            if (it.minimumVersion != 0) b.appendQueryParameter("amv", it.minimumVersion.toString())
        }
        return b.build()
    }
}

class FirebaseDynamicLinks internal constructor()

val Firebase.dynamicLinks: FirebaseDynamicLinks get() = FirebaseDynamicLinks()

fun DynamicLinkBuilder.androidParameters(packageName: String, init: DynamicLinkBuilder.AndroidParametersBuilder.() -> Unit) {
    val b = DynamicLinkBuilder.AndroidParametersBuilder(packageName).apply(init)
    /**
     * The fallbackUrl is dropped here, whereas the Firebase builder passes it on in the link as
     * the afl parameter.
     */
    android = AndroidParameters(packageName, b.minimumVersion)
}

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> {
    val builder = DynamicLinkBuilder().apply(init)
    return try {
        val long = builder.longLink()
        // The same long link always gives the same short path here, whereas Firebase's service
        // issues the short path itself.
        val hash = Integer.toUnsignedString(long.toString().hashCode(), 36)
        val short = Uri.parse(builder.domainUriPrefix!!.trimEnd('/') + "/" + hash)
        VendorCalls.record("firebase", "dynamicLinks.shortLink", long.toString(), short.toString())
        Tasks.forResult(ShortDynamicLink(short, Uri.parse("$long&d=1")))
    } catch (e: IllegalArgumentException) {
        Tasks.forException(e)
    }
}
