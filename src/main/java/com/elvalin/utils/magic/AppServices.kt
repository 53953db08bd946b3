package com.elvalin.utils.magic

import android.net.Uri
import app.model.RegionResolver
import logging.AppLogger

/**
 * The link helpers of app.util3.AppServices's companion (getPathAndQuery, splitStoreCodeAndPath,
 * buildQueryAndFragment) that HrefData and HrefDataFactory call, kept here with the links while
 * that merged class (fonts, subtitles, preferences...) cannot compile yet.
 */
object AppServices {

    @JvmStatic
    fun getPathAndQuery(uri: Uri): String {
        val path = uri.path
        // For example, path "/shop/item" with query "a=1" gives "shop/item?a=1"; a null path
        // gives "" even when a query exists.
        val cleanedPath = if (path != null && path.startsWith("/")) path.substring(1) else path
        return if (cleanedPath != null) cleanedPath + buildQueryAndFragment(uri) else ""
    }

    /** A leading region segment is the store code, else [countryCode]; the type segment is dropped. */
    @JvmStatic
    fun splitStoreCodeAndPath(uri: Uri, countryCode: String?): Pair<String?, String> {
        val segments = uri.pathSegments.toMutableList()
        val firstSegment = segments[0]
        val storeCode = if (RegionResolver.hasCode(firstSegment)) {
            segments.removeAt(0)
        } else null
        segments.removeAt(0)
        val path = segments.joinToString("/")
        val result = Pair(storeCode ?: countryCode, path)
        AppLogger.instance.log("fromUri $uri to $result")
        return result
    }

    @JvmStatic
    fun buildQueryAndFragment(uri: Uri): String {
        // The encoded forms keep reserved characters escaped. For example, query "a=1" and
        // fragment "top" give "?a=1#top", and with neither it gives "".
        val query = uri.encodedQuery?.let { "?$it" } ?: ""
        val fragment = uri.encodedFragment?.let { "#$it" } ?: ""
        return query + fragment
    }
}
