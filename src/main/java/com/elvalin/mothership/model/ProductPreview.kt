/*
 * Models a product summary that Moshi reads from JSON, with three nested enums for stock state,
 * swatch style and product kind. Every field is nullable and defaults to null, so a payload that
 * omits any key still parses, and callers must null-check each value. Nested model types such as
 * AmountContainer, Image and ScentEvolution are read by their own adapters, which the adapter for
 * this class gets from the Moshi instance.
 */
package com.elvalin.mothership.model

import Ig.d_2 as PropertyMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator builds an adapter for this class at compile
 * time. For an absent key, that adapter uses the constructor default (null). An explicit JSON null
 * also gives null, because no field is non-nullable.
 */
@JsonClass(generateAdapter = true)
data class ProductPreview(

	@Json(name = "id") val id: String? = null,
	@Json(name = "sku") val sku: String? = null,
	@Json(name = "title") val title: String? = null,
	@Json(name = "subtitle") val subtitle: String? = null,
	@Json(name = "previouslyKnownAs") val previouslyKnownAs: String? = null,
	@Json(name = "description") val description: String? = null,
	@Json(name = "cardDescription") val cardDescription: String? = null,
	@Json(name = "category") val category: String? = null,
	@Json(name = "price") val price: AmountContainer? = null,
	@Json(name = "badge") val badge: String? = null,
	@Json(name = "href") val href: String? = null,
	@Json(name = "image") val image: Image? = null,
	@Json(name = "rollOverImage") val rollOverImage: Image? = null,
	@Json(name = "availability") val availability: Availability? = null,
	@Json(name = "availableStock") val availableStock: Int? = null,
	@Json(name = "type") val type: Type? = null,
	@Json(name = "swatchVariant") val swatchVariant: SwatchVariant? = null,
	@Json(name = "swatchPosition") val swatchPosition: Int? = null,
	@Json(name = "swatchImage") val swatchImage: Image? = null,
	@Json(name = "productParent") val productParent: ProductParent? = null,
	@Json(name = "reviewSummary") val reviewSummary: ProductReviewSummary? = null,
	@Json(name = "routineSubheading") val routineSubheading: String? = null,
	@Json(name = "virtualServiceDetails") val virtualServiceDetails: VirtualServiceDetails? = null,
	@Json(name = "productClass") val productClass: String? = null,
	@Json(name = "subscriptionsPrices") val subscriptionsPrices: List<SubscriptionsPrice>? = null,
	@Json(name = "focusAreaImages") val focusAreaImages: List<FocusImage>? = null,
	@Json(name = "appearances") val appearances: List<ProductAppearanceItem>? = null,
	@Json(name = "productBenefits") val productBenefits: IconList? = null,
	@Json(name = "theme") val theme: Theme? = null,
	@property:PropertyMarker
	@Json(name = "wikiParfumId") val wikiParfumId: String? = null,
	@Json(name = "productDifferentiator") val productDifferentiator: String? = null,
	@Json(name = "scentEvolution") val scentEvolution: ScentEvolution? = null
) {
	// generateAdapter = false leaves these enums to Moshi's standard enum adapter, which matches
	// each constant by its @Json name. Each value string repeats that name, so code can get the
	// JSON string without calling Moshi.
	@JsonClass(generateAdapter = false)
	enum class Availability(val value: String) {
		@Json(name = "OUT_OF_STOCK") OUT_OF_STOCK("OUT_OF_STOCK"),
		@Json(name = "COMING_SOON") COMING_SOON("COMING_SOON"),
		@Json(name = "SOLD_OUT") SOLD_OUT("SOLD_OUT"),
		/**
		 * A missing availability key leaves the field null rather than choosing any of these four
		 * states, so each caller decides what null means.
		 */
		@Json(name = "AVAILABLE") AVAILABLE("AVAILABLE"),
	}

	@JsonClass(generateAdapter = false)
	enum class SwatchVariant(val value: String) {
		@Json(name = "DROPPER") DROPPER("DROPPER"),
		@Json(name = "PERFUME") PERFUME("PERFUME"),
		@Json(name = "SHADE") SHADE("SHADE"),
		@Json(name = "SIZE") SIZE("SIZE"),
		@Json(name = "SPRAY_BOTTLE") SPRAY_BOTTLE("SPRAY_BOTTLE"),
		@Json(name = "TOTTLE") TOTTLE("TOTTLE"),
		@Json(name = "TUBE") TUBE("TUBE"),
		@Json(name = "TUB") TUB("TUB"),
		@Json(name = "BOTTLE") BOTTLE("BOTTLE"),
		@Json(name = "MODEL") MODEL("MODEL"),
		@Json(name = "FILL") FILL("FILL"),
		/**
		 * NONE is an ordinary constant read from the string "NONE". A missing swatchVariant key
		 * gives null instead, so "no swatch" and "not sent" stay separate.
		 */
		@Json(name = "NONE") NONE("NONE"),
	}

	@JsonClass(generateAdapter = false)
	enum class Type(val value: String) {
		@Json(name = "SIMPLE_PRODUCT") SIMPLE_PRODUCT("SIMPLE_PRODUCT"),
		@Json(name = "SIMPLE_BUNDLE") SIMPLE_BUNDLE("SIMPLE_BUNDLE"),
		@Json(name = "COMPLEX_BUNDLE") COMPLEX_BUNDLE("COMPLEX_BUNDLE"),
		@Json(name = "NESTED_BUNDLE") NESTED_BUNDLE("NESTED_BUNDLE"),
		@Json(name = "SLOT_BUNDLE") SLOT_BUNDLE("SLOT_BUNDLE"),
		@Json(name = "CUSTOMISABLE_BUNDLE") CUSTOMISABLE_BUNDLE("CUSTOMISABLE_BUNDLE"),
		/**
		 * This is the only constant whose JSON name differs from its Kotlin name. The string "PxC"
		 * parses to PXC, and PXC.value returns "PxC", while PXC.name returns "PXC". Code that
		 * compares against the JSON string must use value, not name.
		 */
		@Json(name = "PxC") PXC("PxC"),
		@Json(name = "GIFT_CARD") GIFT_CARD("GIFT_CARD"),
		@Json(name = "GIFT_WRAP") GIFT_WRAP("GIFT_WRAP"),
		@Json(name = "SAMPLE") SAMPLE("SAMPLE"),
		@Json(name = "PROMOTION_SAMPLE") PROMOTION_SAMPLE("PROMOTION_SAMPLE"),
		@Json(name = "PROMOTION_GIFT_WRAP") PROMOTION_GIFT_WRAP("PROMOTION_GIFT_WRAP"),
		@Json(name = "ENGRAVING") ENGRAVING("ENGRAVING"),
		@Json(name = "VIRTUAL_SERVICE") VIRTUAL_SERVICE("VIRTUAL_SERVICE"),
		/**
		 * UNKNOWN is picked only when the payload sends the literal string "UNKNOWN". Nothing in
		 * this class maps unrecognised strings to it.
		 */
		@Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
	}
}
