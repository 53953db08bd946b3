/*
 * Holds SEO and routing settings for a page, mapped to JSON keys equal to the property names.
 * Every property is nullable and defaults to null, so a key absent from the input leaves that
 * setting null. hrefLangs maps string keys to HrefLang entries, and redirectDestination is a Link.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSettings(
    @Json(name = "canonicalLink") val canonicalLink: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "metaDescription") val metaDescription: String? = null,
    @Json(name = "metaKeyword") val metaKeyword: String? = null,
    @Json(name = "robotMetaTags") val robotMetaTags: List<String>? = null,
    @Json(name = "errorPageSlug") val errorPageSlug: String? = null,
    @Json(name = "hrefLangs") val hrefLangs: Map<String, HrefLang>? = null,
    @Json(name = "loyaltyPage") val loyaltyPage: Boolean? = null,
    @Json(name = "redirectDestination") val redirectDestination: Link? = null,
    @Json(name = "isRedirectPermanent") val isRedirectPermanent: Boolean? = null
)
