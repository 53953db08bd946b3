/*
 * Describes one sibling product variant as Moshi reads it from JSON, with nested enums for
 * availability, product type and shade variant. Every property is nullable and defaults to null,
 * so a payload that leaves out any key or sends null still deserialises, and callers must
 * null-check each field. Moshi maps each property and enum constant by the name given in its @Json
 * annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter for this class at compile time. The property names
 * match the JSON keys one to one, so renaming a Kotlin property here does not change the wire
 * format.
 */
@JsonClass(generateAdapter = true)
data class SiblingProduct(
        @Json(name = "lineItemId") val lineItemId: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "subtitle") val subtitle: String? = null,
        @Json(name = "previouslyKnownAs") val previouslyKnownAs: String? = null,
        @Json(name = "id") val id: String? = null,
        @Json(name = "preSelected") val preSelected: Boolean? = null,
        @Json(name = "sku") val sku: String? = null,
        @Json(name = "href") val href: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "category") val category: String? = null,
        @Json(name = "swatchImage") val swatchImage: Image? = null,
        @Json(name = "image") val image: Image? = null,
        @Json(name = "images") val images: List<Image>? = null,
        @Json(name = "availability") val availability: Product.Availability? = null,
        @Json(name = "availableStock") val availableStock: Int? = null,
        @Json(name = "type") val type: ProductPreview.Type? = null,
        @Json(name = "swatchPosition") val swatchPosition: Int? = null,
        @Json(name = "fill") val fill: String? = null,
        @Json(name = "fillDescriptor") val fillDescriptor: String? = null,
        @Json(name = "fillObj") val fillObj: Fill? = null,
        @Json(name = "pricePerQuantity") val pricePerQuantity: PricePerQuantity? = null,
        @Json(name = "shade") val shade: String? = null,
        @Json(name = "tryOnId") val tryOnId: String? = null,
        @Json(name = "shadeVariant") val shadeVariant: SiblingProduct.ShadeVariant? = null,
        @Json(name = "price") val price: AmountContainer? = null,
        @Json(name = "appearances") val appearances: List<ProductAppearanceItem>? = null,
        @Json(name = "priceAdjustment") val priceAdjustment: Amount? = null,
        @Json(name = "productClass") val productClass: String? = null,
        @Json(name = "content") val content: ProductContent? = null
) {
    // With generateAdapter = false, Moshi handles this enum with its built-in enum adapter and
    // matches constants by their @Json names. The value property repeats each wire string, so code
    // can read it without the annotation.
    @JsonClass(generateAdapter = false)
    enum class Availability(val value: String) {
        @Json(name = "OUT_OF_STOCK")
        OUT_OF_STOCK("OUT_OF_STOCK"),

        @Json(name = "COMING_SOON")
        COMING_SOON("COMING_SOON"),

        @Json(name = "SOLD_OUT")
        SOLD_OUT("SOLD_OUT"),

        @Json(name = "AVAILABLE")
        AVAILABLE("AVAILABLE"),
    }

    // Product kinds as written in the JSON. Each value equals its @Json name except PX_C.
    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "SIMPLE_PRODUCT")
        SIMPLE_PRODUCT("SIMPLE_PRODUCT"),

        @Json(name = "SIMPLE_BUNDLE")
        SIMPLE_BUNDLE("SIMPLE_BUNDLE"),

        @Json(name = "COMPLEX_BUNDLE")
        COMPLEX_BUNDLE("COMPLEX_BUNDLE"),

        @Json(name = "NESTED_BUNDLE")
        NESTED_BUNDLE("NESTED_BUNDLE"),

        @Json(name = "SLOT_BUNDLE")
        SLOT_BUNDLE("SLOT_BUNDLE"),

        @Json(name = "CUSTOMISABLE_BUNDLE")
        CUSTOMISABLE_BUNDLE("CUSTOMISABLE_BUNDLE"),

        /**
         * The constant name differs from the wire text. A JSON value of "PxC" reads as PX_C, whose
         * value is "PxC", so comparisons against the payload string should use value, not name.
         */
        @Json(name = "PxC")
        PX_C("PxC"),

        @Json(name = "GIFT_CARD")
        GIFT_CARD("GIFT_CARD"),

        @Json(name = "GIFT_WRAP")
        GIFT_WRAP("GIFT_WRAP"),

        @Json(name = "SAMPLE")
        SAMPLE("SAMPLE"),

        @Json(name = "PROMOTION_SAMPLE")
        PROMOTION_SAMPLE("PROMOTION_SAMPLE"),

        @Json(name = "PROMOTION_GIFT_WRAP")
        PROMOTION_GIFT_WRAP("PROMOTION_GIFT_WRAP"),

        @Json(name = "ENGRAVING")
        ENGRAVING("ENGRAVING"),

        @Json(name = "VIRTUAL_SERVICE")
        VIRTUAL_SERVICE("VIRTUAL_SERVICE"),

        /**
         * UNKNOWN is picked only when the JSON literally holds "UNKNOWN". Nothing in this file
         * maps an unrecognised string to it.
         */
        @Json(name = "UNKNOWN")
        UNKNOWN("UNKNOWN"),
    }

    // The shadeVariant property uses this nested enum. The availability and type properties use
    // Product.Availability and ProductPreview.Type instead.
    @JsonClass(generateAdapter = false)
    enum class ShadeVariant(val value: String) {
        @Json(name = "DROPPER")
        DROPPER("DROPPER"),

        @Json(name = "PERFUME")
        PERFUME("PERFUME"),

        @Json(name = "SHADE")
        SHADE("SHADE"),

        @Json(name = "SIZE")
        SIZE("SIZE"),

        @Json(name = "SPRAY_BOTTLE")
        SPRAY_BOTTLE("SPRAY_BOTTLE"),

        @Json(name = "TOTTLE")
        TOTTLE("TOTTLE"),

        @Json(name = "TUBE")
        TUBE("TUBE"),

        @Json(name = "TUB")
        TUB("TUB"),

        @Json(name = "BOTTLE")
        BOTTLE("BOTTLE"),

        @Json(name = "MODEL")
        MODEL("MODEL"),

        @Json(name = "FILL")
        FILL("FILL"),

        /**
         * NONE is an explicit wire value. It differs from a null shadeVariant, which is what an
         * absent or null key produces.
         */
        @Json(name = "NONE")
        NONE("NONE"),
    }
}
