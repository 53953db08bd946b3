// Stands in for the Uri helper the image composables call under the readable name uris.UriParser
// (androidx.core.net's String.toUri): it hands on to android.net.Uri.parse.
package uris

import android.net.Uri

object UriParser {
    @JvmStatic
    fun parse(uriString: String): Uri = Uri.parse(uriString)
}
