/*
 * Holds one product's details as an immutable value, plus two nested enums listing stock states
 * and product kinds. Each constructor parameter carries an o_2 annotation whose name repeats the
 * property name. Every property is nullable and defaults to null, so an instance can be built from
 * any subset of fields, and callers must handle null for each one. Other model types supply the
 * nested values, such as prices, images, bundle items, promotions, customisations and a swatch
 * variant from ProductPreview.
 */
package com.elvalin.mothership.model

import java.math.BigDecimal
import uf.o_2
import uf.s_2

/**
 * As a data class, equals, hashCode and copy cover every constructor property. Because
 * configurableVersion is itself a Product, comparing or hashing two products also walks any chain
 * of nested versions. The BigDecimal percent fields compare with scale, so 10.0 and 10.00 make two
 * products unequal. For nullable flags and counts such as airShippable or availableStock, null is
 * a third state distinct from false or 0.
 */
@s_2(generateAdapter = true)
data class Product(
    @o_2(name = "id")
    val id: String? = null,
    @o_2(name = "title")
    val title: String? = null,
    @o_2(name = "subtitle")
    val subtitle: String? = null,
    @o_2(name = "previouslyKnownAs")
    val previouslyKnownAs: String? = null,
    @o_2(name = "configurableVersion")
    val configurableVersion: Product? = null,
    @o_2(name = "sku")
    val sku: String? = null,
    @o_2(name = "productClass")
    val productClass: String? = null,
    @o_2(name = "href")
    val href: String? = null,
    @o_2(name = "badge")
    val badge: String? = null,
    @o_2(name = "price")
    val price: AmountContainer? = null,
    @o_2(name = "category")
    val category: String? = null,
    @o_2(name = "availability")
    val availability: Availability? = null,
    @o_2(name = "availableStock")
    val availableStock: Int? = null,
    @o_2(name = "images")
    val images: List<Image>? = null,
    @o_2(name = "shortVideo")
    val shortVideo: ShortVideo? = null,
    @o_2(name = "sellBlockAccordion")
    val sellBlockAccordion: SellBlockAccordion? = null,
    @o_2(name = "description")
    val description: String? = null,
    @o_2(name = "descriptionHeadline")
    val descriptionHeadline: String? = null,
    @o_2(name = "longDescription")
    val longDescription: String? = null,
    @o_2(name = "additionalDescription")
    val additionalDescription: String? = null,
    @o_2(name = "ingredients")
    val ingredients: String? = null,
    @o_2(name = "applicationTips")
    val applicationTips: String? = null,
    @o_2(name = "swatchImage")
    val swatchImage: Image? = null,
    @o_2(name = "swatchVariant")
    val swatchVariant: ProductPreview.SwatchVariant? = null,
    @o_2(name = "swatchPosition")
    val swatchPosition: Int? = null,
    @o_2(name = "bundleItems")
    val bundleItems: List<BundleItem>? = null,
    @o_2(name = "type")
    val type: Type? = null,
    @o_2(name = "airShippable")
    val airShippable: Boolean? = null,
    @o_2(name = "applicablePromotions")
    val applicablePromotions: List<ApplicablePromotion>? = null,
    @o_2(name = "fill")
    val fill: String? = null,
    @o_2(name = "fillDescriptor")
    val fillDescriptor: String? = null,
    @o_2(name = "fillObj")
    val fillObj: Fill? = null,
    @o_2(name = "pricePerQuantity")
    val pricePerQuantity: PricePerQuantity? = null,
    @o_2(name = "shade")
    val shade: String? = null,
    @o_2(name = "tryOnId")
    val tryOnId: String? = null,
    @o_2(name = "appearances")
    val appearances: List<ProductAppearanceItem>? = null,
    @o_2(name = "bundleListPriceDiscountAmount")
    val bundleListPriceDiscountAmount: Amount? = null,
    @o_2(name = "bundleSellPriceDiscountAmount")
    val bundleSellPriceDiscountAmount: Amount? = null,
    @o_2(name = "bundleListPriceDiscountPercent")
    val bundleListPriceDiscountPercent: BigDecimal? = null,
    @o_2(name = "bundleSellPriceDiscountPercent")
    val bundleSellPriceDiscountPercent: BigDecimal? = null,
    @o_2(name = "repeatedShadesAllowed")
    val repeatedShadesAllowed: Boolean? = null,
    @o_2(name = "customisations")
    val customisations: List<Customisation>? = null,
    @o_2(name = "productParent")
    val productParent: ProductParent? = null,
    @o_2(name = "fullSizeSku")
    val fullSizeSku: String? = null,
    @o_2(name = "virtualServiceDetails")
    val virtualServiceDetails: VirtualServiceDetails? = null,
    @o_2(name = "shortProductName")
    val shortProductName: String? = null,
    @o_2(name = "renteRel")
    val renteRel: RenteRel? = null
) {
    // Four stock states. For each constant, value, name and the annotation all hold the same text,
    // so value and name give the same string here.
    @s_2(generateAdapter = false)
    enum class Availability(val value: String) {
        @o_2(name = "OUT_OF_STOCK")
        OUT_OF_STOCK("OUT_OF_STOCK"),

        @o_2(name = "COMING_SOON")
        COMING_SOON("COMING_SOON"),

        @o_2(name = "SOLD_OUT")
        SOLD_OUT("SOLD_OUT"),

        @o_2(name = "AVAILABLE")
        AVAILABLE("AVAILABLE");
    }

    // Thirteen product kinds. Every constant except PX_C has a value equal to its own name.
    @s_2(generateAdapter = false)
    enum class Type(val value: String) {
        @o_2(name = "SIMPLE_PRODUCT")
        SIMPLE_PRODUCT("SIMPLE_PRODUCT"),

        /**
         * This constant's name gives "PX_C", but its value and annotation give "PxC". A lookup by
         * name with the text "PxC" therefore finds nothing, while a comparison against value
         * matches.
         */
        @o_2(name = "PxC")
        PX_C("PxC"),

        @o_2(name = "SIMPLE_BUNDLE")
        SIMPLE_BUNDLE("SIMPLE_BUNDLE"),

        @o_2(name = "COMPLEX_BUNDLE")
        COMPLEX_BUNDLE("COMPLEX_BUNDLE"),

        @o_2(name = "NESTED_BUNDLE")
        NESTED_BUNDLE("NESTED_BUNDLE"),

        @o_2(name = "CUSTOMISABLE_BUNDLE")
        CUSTOMISABLE_BUNDLE("CUSTOMISABLE_BUNDLE"),

        @o_2(name = "GIFT_CARD")
        GIFT_CARD("GIFT_CARD"),

        @o_2(name = "SAMPLE")
        SAMPLE("SAMPLE"),

        @o_2(name = "GIFT_WRAP")
        GIFT_WRAP("GIFT_WRAP"),

        @o_2(name = "PROMOTION_SAMPLE")
        PROMOTION_SAMPLE("PROMOTION_SAMPLE"),

        @o_2(name = "PROMOTION_GIFT_WRAP")
        PROMOTION_GIFT_WRAP("PROMOTION_GIFT_WRAP"),

        @o_2(name = "ENGRAVING")
        ENGRAVING("ENGRAVING"),

        /**
         * UNKNOWN is an ordinary constant with the value "UNKNOWN". Nothing in this class maps
         * unrecognised text to it.
         */
        @o_2(name = "UNKNOWN")
        UNKNOWN("UNKNOWN");
    }
}
