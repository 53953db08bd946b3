package com.elvalin.mothership.model

import com.squareup.moshi.Json

/** Comprises data for an SEO-friendly site. */
data class PageSettings1(

    /**
     * This key is a URL to the preferred version of a page in cases where there are
     * multiple similar or duplicate pages.
     */
    @Json(name = "canonicalLink") val canonicalLink: String? = null,

    /**
     * The text that displays in a user's browser tab and is used in search engines for results
     * page display.
     */
    @Json(name = "title") val title: String? = null,

    /**
     * Text that displays as a page description within search engine result pages.
     */
    @Json(name = "metaDescription") val metaDescription: String? = null,

    /**
     * Search engines use keywords to find information pertinent to a page, most of
     * which might be invisible to site visitors viewing the site within a browser.
     */
    @Json(name = "metaKeyword") val metaKeyword: String? = null,

    /**
     * Robots meta directives that tell web crawlers how to index the page.
     */
    @Json(name = "robotMetaTags") val robotMetaTags: List<String>? = null,

    /**
     * Slug of the page to display for pages that cannot be found.
     */
    @Json(name = "errorPageSlug") val errorPageSlug: String? = null,

    /**
     * Instead of creating multiple versions of the same page in different languages,
     * you use the `hreflang` HTML tag to let search engines know about variations of
     * a page for different regions.
     */
    @Json(name = "hrefLangs") val hrefLangs: Map<String, HrefLang>? = null,

    @Json(name = "loyaltyPage") val loyaltyPage: Boolean? = null
)
