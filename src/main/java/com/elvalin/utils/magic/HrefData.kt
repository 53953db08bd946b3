/*
 * Models in-app link destinations as Parcelable sealed subtypes, each exposing a content type, an
 * href and a url. Most subtypes derive url through buildPath from an optional store code, the
 * type's value and an href-like field, adding a query fragment where they carry one. Link and
 * Unknown keep the raw link as href and take url from a path computed once per instance by
 * AppServices.getPathAndQuery.
 */
package com.elvalin.utils.magic

import android.net.Uri
import android.os.Parcelable
import app.model.ContentType
import app.util3.AppServices
import kotlinx.parcelize.Parcelize

sealed class HrefData {
    abstract val type: ContentType
    abstract val href: String
    abstract val url: String

    // Prefixes the path with the store code when one is set.
    fun buildPath(storeCode: String?, href: String): String {
        // The parameter href shadows the property, so subtypes can pass slug or id. With storeCode
        // "us", type value "product" and href "shoe", the result is "us/product/shoe". A null or
        // blank store code such as "  " gives "product/shoe".
        return storeCode?.takeIf { it.isNotBlank() }?.let { "$it/${type.value}/$href" }
            ?: "${type.value}/$href"
    }

    /** The link the product web screens open: the page's path. */
    fun toLink(): String = url

    @Parcelize
    data class BlogPost(
        val storeCode: String?,
        override val href: String,
        val queryFragment: String,
    ) : HrefData(), Parcelable {
        /**
         * Declared in the body, so Parcelize does not write it and data-class equals, hashCode and
         * toString ignore it; the constant is set again when the object is recreated.
         */
        override val type: ContentType = ContentType.BLOG_POST
        /**
         * This is recomputed on every read, and queryFragment is appended as is, with no separator
         * added.
         */
        override val url: String
            get() = buildPath(storeCode, href) + queryFragment
    }

    @Parcelize
    data class Content(
        val storeCode: String?,
        val slug: String,
        val queryFragment: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.CONTENT
        /**
         * Exposes slug as the href, so the href and the url's last segment stay the same value.
         */
        override val href: String
            get() = slug
        override val url: String
            get() = buildPath(storeCode, slug) + queryFragment
    }

    @Parcelize
    data class Finder(
        val storeCode: String?,
        override val href: String,
        val queryFragment: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.FINDER
        override val url: String
            get() = buildPath(storeCode, href) + queryFragment
    }

    @Parcelize
    data class HelpPage(
        val storeCode: String?,
        override val href: String,
        val queryFragment: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.HELP_PAGE
        override val url: String
            get() = buildPath(storeCode, href) + queryFragment
    }

    @Parcelize
    data class LibraryItem(
        val storeCode: String?,
        val id: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.LIBRARY_ITEM
        override val href: String
            get() = id
        /**
         * This type has no query fragment, so the url is only the built path.
         */
        override val url: String
            get() = buildPath(storeCode, id)
    }

    @Parcelize
    data class Link(
        val link: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.LINK
        /**
         * Computed in the body, so it runs on construction and again when unparcelled. Like type,
         * it is not part of equality.
         */
        val path = AppServices.getPathAndQuery(Uri.parse(link))
        override val href: String
            get() = link
        override val url: String
            get() = path
    }

    @Parcelize
    data class Product(
        val storeCode: String?,
        override val href: String,
        val queryFragment: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.PRODUCT
        override val url: String
            get() = buildPath(storeCode, href) + queryFragment
    }

    @Parcelize
    data class ProductListing(
        val storeCode: String?,
        val slug: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.PRODUCT_LISTING
        override val href: String
            get() = slug
        override val url: String
            get() = buildPath(storeCode, slug)
    }

    @Parcelize
    data class Unknown(
        val link: String,
    ) : HrefData(), Parcelable {
        override val type: ContentType = ContentType.UNKNOWN
        /**
         * Built the same way as Link, but it carries ContentType.UNKNOWN, so callers can tell the
         * two cases apart.
         */
        val path = AppServices.getPathAndQuery(Uri.parse(link))
        override val href: String
            get() = link
        override val url: String
            get() = path
    }
}
