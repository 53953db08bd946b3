/*
 * Turns an href plus an optional store code into one HrefData variant in two steps: first pick a
 * ContentType, then build the matching value. Hrefs whose host matches no registered base link
 * skip route parsing and go to LinkClassifier. Otherwise the path is read, a leading region code
 * found by RegionResolver.hasCode is dropped, and the first segment is matched against route
 * names. Route types hand store-code and path splitting to AppServices, and relative links are
 * rebuilt against the first entry of links.
 */
package app.model

import android.net.Uri
import app.util3.AppServices
import com.elvalin.utils.magic.HrefData
import java.util.Locale

/**
 * Builds typed [HrefData] values from hrefs.
 */
object HrefDataFactory {

    /**
     * Order matters because LINK rebuilding uses only the first entry, which is the base link
     * added at init unless it is removed; a Uri equal to one already present is not added again.
     */
    val links: LinkedHashSet<Uri> = linkedSetOf()

    /**
     * Runs once on first access to the object, so links already holds the base link when parseHref
     * first runs.
     */
    init { registerBaseLink() }

    fun registerBaseLink() {
        links.add(Uri.parse("https://www.beautystore.example"))
    }

    /**
     * A null href gives null; the store code is lowercased with Locale.ROOT and the third argument
     * is always empty.
     */
    fun createProduct(storeCode: String?, href: String?): HrefData.Product? =
        href?.let { HrefData.Product(storeCode?.lowercase(Locale.ROOT), it, "") }

    fun parseHref(storeCode: String?, href: String?): HrefData {
        // A null href returns Unknown with an empty string without any classification.
        if (href == null) return HrefData.Unknown("")
        val sourceUri = Uri.parse(href)
        val store = storeCode?.lowercase(Locale.ROOT)

        // Links to unregistered hosts are classified without route parsing
        val type = if (!sourceUri.authority.isNullOrBlank() &&
            links.none { it.authority == sourceUri.authority }
        ) {
            LinkClassifier.classify(sourceUri)
        } else {
            // A mutable copy, so dropping the region segment leaves sourceUri untouched.
            val segments = sourceUri.pathSegments.toMutableList()
            // Paths with zero or one segment, such as "/help", are never read as routes.
            if (segments.size <= 1) {
                LinkClassifier.classify(sourceUri)
            } else {
                // With "/xx/library/item/42" where "xx" matches a country code, segments becomes
                // [library, item, 42]; size was at least 2, so segments[0] still exists
                // afterwards.
                if (RegionResolver.hasCode(segments[0])) segments.removeAt(0)
                val head = segments[0]
                val next = if (segments.size >= 2) segments[1] else null

                when {
                    head.lowercase(Locale.ROOT) == ContentType.PRODUCT.value -> ContentType.PRODUCT
                    head.lowercase(Locale.ROOT) == ContentType.PRODUCT_LISTING.value -> ContentType.PRODUCT_LISTING
                    head.lowercase(Locale.ROOT) == ContentType.CONTENT.value -> ContentType.CONTENT
                    head.lowercase(Locale.ROOT) == ContentType.BLOG_POST.value -> ContentType.BLOG_POST
                    head.lowercase(Locale.ROOT) == ContentType.HELP_PAGE.value -> ContentType.HELP_PAGE
                    head.lowercase(Locale.ROOT) == ContentType.FINDER.value -> ContentType.FINDER
                    // "library" is a route only when the next segment is "item" and an id follows;
                    // anything else gives a generic link.
                    head.lowercase(Locale.ROOT) == "library" ->
                        if ("item".equals(next, ignoreCase = true) && segments.size >= 3) {
                            // Counts are taken after region removal: [library, item, 42] has size
                            // 3 and qualifies, while [library, item] falls back to the classifier.
                            ContentType.LIBRARY_ITEM
                        } else {
                            LinkClassifier.classify(sourceUri)
                        }
                    else -> LinkClassifier.classify(sourceUri)
                }
            }
        }

        // Each ContentType maps to exactly one HrefData.
        return when (type) {
            ContentType.CONTENT -> {
                val (code, path) = AppServices.splitStoreCodeAndPath(sourceUri, store)
                HrefData.Content(
                    code,
                    path,
                    AppServices.buildQueryAndFragment(sourceUri),
                )
            }

            // Unlike the other route types, no query or fragment is passed for listings.
            ContentType.PRODUCT_LISTING -> {
                val (code, path) = AppServices.splitStoreCodeAndPath(sourceUri, store)
                HrefData.ProductListing(
                    code,
                    path,
                )
            }

            ContentType.PRODUCT -> {
                val (code, path) = AppServices.splitStoreCodeAndPath(sourceUri, store)
                HrefData.Product(
                    code,
                    path,
                    AppServices.buildQueryAndFragment(sourceUri),
                )
            }

            ContentType.BLOG_POST -> {
                val (code, path) = AppServices.splitStoreCodeAndPath(sourceUri, store)
                HrefData.BlogPost(
                    code,
                    path,
                    AppServices.buildQueryAndFragment(sourceUri),
                )
            }

            ContentType.HELP_PAGE -> {
                val (code, path) = AppServices.splitStoreCodeAndPath(sourceUri, store)
                HrefData.HelpPage(
                    code,
                    path,
                    AppServices.buildQueryAndFragment(sourceUri),
                )
            }

            ContentType.FINDER -> {
                val (code, path) = AppServices.splitStoreCodeAndPath(sourceUri, store)
                HrefData.Finder(
                    code,
                    path,
                    AppServices.buildQueryAndFragment(sourceUri),
                )
            }

            ContentType.LIBRARY_ITEM -> {
                // The path is re-read from sourceUri, so the region pop is repeated; a region code
                // taken from the path wins over the caller's store. Classification guaranteed
                // three segments after the pop, so seg[0] exists after two removals.
                val seg = sourceUri.pathSegments.toMutableList()
                val popped = if (RegionResolver.hasCode(seg[0])) seg.removeAt(0) else null
                // library, item
                seg.removeAt(0)
                seg.removeAt(0)
                HrefData.LibraryItem(
                    storeCode = popped ?: store,
                    id = seg[0],
                )
            }

            ContentType.LINK -> {
                val builder = sourceUri.buildUpon()
                // LinkClassifier returns LINK only when scheme and authority are both present or
                // both blank, so this inner branch handles hrefs that lack both.
                if (sourceUri.scheme.isNullOrBlank()) {
                    if (sourceUri.authority.isNullOrBlank()) {
                        // A relative link is resolved against the first registered base link.
                        val base = links.firstOrNull()
                            ?: return HrefData.Unknown(href)
                        // buildUpon keeps the href's query and fragment; only scheme, authority
                        // and path are replaced, giving base scheme and host, then the store code,
                        // base path and original segments.
                        builder.scheme(base.scheme)
                        builder.authority(base.authority)
                        // Uses the raw storeCode, not the lowercased store.
                        if (storeCode != null) {
                            builder.path(storeCode)
                            builder.appendPath(base.path)
                        } else {
                            builder.path(base.path)
                        }
                        // Re-append the original href's own path segments.
                        sourceUri.pathSegments.forEach { builder.appendPath(it) }
                    }
                }
                // Only the href's own scheme is checked; relative hrefs keep the base scheme set
                // above.
                if (sourceUri.scheme.equals("http", ignoreCase = true)) {
                    builder.scheme("https")
                }
                HrefData.Link(builder.build().toString())
            }

            // Unlike the null case, the original href is kept.
            ContentType.UNKNOWN -> HrefData.Unknown(href)
        }
    }
}
