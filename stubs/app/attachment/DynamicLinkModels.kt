// Stand-in for Firebase Dynamic Links' parcelable models under the names app.parcel.ParcelCreator
// builds (kinds 3-5): MediaAttachment is DynamicLinkData (dynamic link, deep link, minimum version,
// click time, extensions, redirect URL), UriPair is ShortDynamicLinkImpl (short link, preview link,
// warnings) and Label is its WarningImpl (the message). Nothing writes them here.
package app.attachment

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

class MediaAttachment {
    var primaryText: String? = null
    var secondaryText: String? = null
    var code: Int = 0
    var timestamp: Long = 0L
    var extras: Bundle? = null
    var uri: Uri? = null
}

class UriPair(val firstUri: Uri?, val secondUri: Uri?, val labels: ArrayList<Label>?)

class Label(val value: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = app.parcel.ParcelCreator(5)
    }
}
