/*
 * Builds tracking payloads: each function fills a map of field names to values and wraps it in a
 * SchemaPayload with a fixed schema URI for content, error, feature, product or search data. The
 * extra contentContext overloads and the create functions only rename their callers' parameters
 * onto the core contentContext and featureContext builders, so every content payload shares one
 * field layout. Content and error payloads leave out null optional fields, while search always
 * writes result, even when it is null.
 */
package analytics.schema

import app.model2.SuggestionSource
import app.product2.ProductSummary
import com.elvalin.magic.shop.data.Source
import tracking.SchemaPayload

object EventSchemas {

    /**
     * The map keeps insertion order, so fields come out in the order written; content_id, type and
     * is_promo are always present and the rest only when non-null. For example,
     * contentContext("a1", contentType = "card", isPromo = false) yields {content_id=a1,
     * type=card, is_promo=false}.
     */
    fun contentContext(
        contentID: String,
        contentName: String? = null,
        contentType: String,
        isPromo: Boolean,
        index: Int? = null,
        position: String? = null,
        text: String? = null,
        numberItems: Int? = null,
    ): SchemaPayload = linkedMapOf<String, Any?>().apply {
        put("content_id", contentID)
        if (contentName != null) put("content_name", contentName)
        put("type", contentType)
        put("is_promo", isPromo)
        if (index != null) put("index", index)
        if (position != null) put("position", position)
        if (text != null) put("text", text)
        if (text != null) put("text", text)
        if (numberItems != null) put("number_items", numberItems)
    }.let { SchemaPayload("iglu:com.example/content/jsonschema/2-0-0", it) }

    /** The content context under the names the calendar cards' tracking gives its fields. */
    fun createContentPayload(
        id: String,
        title: String?,
        kind: String,
        isPublic: Boolean,
        contentContextPosition: Int?,
        variation: String?,
        sectionId: String?,
    ): SchemaPayload = contentContext(id, title, kind, isPublic, contentContextPosition, variation, sectionId)

    /** The content context under the names the learn grid's item tracking gives its fields. */
    fun contentContext(id: String, name: String, type: String, favourite: Boolean, itemPosition: Int, containerPosition: String, itemCount: Int): SchemaPayload =
        contentContext(id, name, type, favourite, itemPosition, containerPosition, numberItems = itemCount)

    /** The feature context under the names the calendar cards' tracking gives its fields. */
    fun createSectionPayload(tag: String, cardType: String, cardVariation: String): SchemaPayload =
        featureContext(tag, cardType, cardVariation)

    /**
     * The code is sent as a string, so 404 becomes "404", and message is left out when it is null.
     */
    fun errorContext(
        code: Int,
        message: String?,
        type: String
    ): SchemaPayload {
        val payload = linkedMapOf<String, Any?>().apply {
            message?.let { put("message", it) }
            put("type", type)
            put("code", code.toString())
        }

        return SchemaPayload("iglu:com.example/error/jsonschema/1-0-0", payload)
    }

    /**
     * Copies the source's name, type and position straight into a feature context.
     */
    fun featureContextFromSource(source: Source) =
        featureContext(source.name, source.type, source.position)

    fun featureContext(
        featureName: String,
        featureType: String,
        featurePosition: String
    ): SchemaPayload {
        val payload = linkedMapOf(
            "name" to featureName,
            "type" to featureType,
            "position" to featurePosition
        )
        return SchemaPayload("iglu:com.example/feature/jsonschema/1-0-0", payload)
    }

    /**
     * Field values are taken from the summary as they are, except availability, which is reported
     * as text, and wishlisted: a stored true with keepWishlisted false is reported as false.
     */
    fun productContext(productEntity: ProductSummary, keepWishlisted: Boolean): SchemaPayload {
        val payload = linkedMapOf(
            "sku" to productEntity.sku,
            "name" to productEntity.name,
            "current_price" to productEntity.currentPrice,
            "original_price" to productEntity.originalPrice,
            "currency" to productEntity.currency,
            "category" to productEntity.category,
            "badge" to productEntity.badge,
            "availability" to productEntity.availability.availability.toString(),
            // The stored flag is reported inverted unless it is to be kept
            "wishlisted" to if (keepWishlisted)
                productEntity.wishlisted
            else !productEntity.wishlisted,
            "position" to productEntity.position,
        )

        return SchemaPayload("iglu:com.example/product/jsonschema/1-1-3", payload)
    }

    /**
     * Uses a hash map, so unlike the other builders this one does not keep field order; term and
     * suggestions appear only when non-null, while result is written even as null and
     * filtered_supported is always false.
     */
    fun searchContext(
        term: String?,
        suggestions: List<*>?,
        result: Int?,
        isUserSearch: Boolean
    ): SchemaPayload {
        val payload = hashMapOf<String, Any?>().apply {
            if (term != null) put("term", term)
            if (suggestions != null) put("suggestions", suggestions)
            // A user search is tagged with the USER source value, and any other search with
            // SUGGESTED.
            put("type", if (isUserSearch) SuggestionSource.USER.value else SuggestionSource.SUGGESTED.value)
            put("result", result)
            put("filtered_supported", false)
        }

        return SchemaPayload("iglu:com.example/search/jsonschema/1-0-0", payload)
    }

    /**
     * The content context under the names the profile screens give its fields: [name] is the content id,
     * [type] its name, [contentType] the type, [hasVideo] the flag and [alignmentPosition] the position.
     */
    fun contentContext(name: String, type: String, contentType: String, hasVideo: Boolean, alignmentPosition: String): SchemaPayload =
        contentContext(contentID = name, contentName = type, contentType = contentType, isPromo = hasVideo, position = alignmentPosition)
}
