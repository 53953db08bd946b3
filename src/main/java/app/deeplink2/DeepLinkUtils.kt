/*
 * Fills DeepLinkBase fields from an Android Uri and joins path segments.
 */
package app.deeplink2

import android.net.Uri
import com.elvalin.magic.deeplinking.domain.DeepLinkBase

public object DeepLinkUtils {
    /**
     * Joins the segments from fromInclusive to the end, so ["Store","Learn","Home"] from 1 gives
     * "learn/home". A value equal to size gives "", and a value beyond size makes subList throw.
     */
    public fun List<String>.joinPathSegmentsLower(fromInclusive: Int): String =
        subList(fromInclusive, size).joinToString("/").lowercase()

    public fun <T : DeepLinkBase> populateDeepLinkData(
        uri: Uri,
        path: String,
        deepLinkData: T
    ) {
        deepLinkData.storeCode = path
        // This is null when there is no query, or when an opaque Uri throws; a missing value
        // becomes "".
        deepLinkData.uriQueryParameters = try {
            uri.queryParameterNames
                .takeIf { it.isNotEmpty() }
                ?.associateWith { uri.getQueryParameter(it) ?: "" }
        } catch (e: UnsupportedOperationException) {
            null
        }
        deepLinkData.uriFragment = uri.fragment
    }

    public fun serializer(): Mi.d_2<*> =
        (DeepLinkBase.cachedSerializer as Ig.m_2<*>).value as Mi.d_2<*>
}
