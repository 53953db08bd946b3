/*
 * Holds one product's content as an immutable value: identifiers, images and video, text blocks,
 * feed and search fields, and nested structures such as promotions, appearances, media blocks and
 * a theme. Every property is nullable and defaults to null, so any subset may be present and an
 * instance built with no arguments is valid. Callers must null-check each field before use. The
 * type does no work beyond what a Kotlin data class provides.
 */
package com.elvalin.mothership.model

import Ig.d_2
import uf.o_2
import uf.s_2

/**
 * In every property, the annotation's name argument repeats the property's own Kotlin name;
 * renaming one does not change the other, so they must be kept in step by hand. As a data class,
 * its equals, hashCode and copy cover all properties, and the list fields compare element by
 * element. copy changes one field and keeps the rest. Only wikiParfumId carries an extra
 * annotation, aimed at the property itself. swatchVariant reuses a type nested in ProductPreview,
 * so changes to that type also affect this class.
 */
@s_2(generateAdapter = true)
data class ProductContent(
    @o_2(name = "cmsId")
    val cmsId: String? = null,
    @o_2(name = "sku")
    val sku: String? = null,
    @o_2(name = "image")
    val image: Image? = null,
    @o_2(name = "images")
    val images: List<Image>? = null,
    @o_2(name = "basketImage")
    val basketImage: Picture? = null,
    @o_2(name = "alternativeMainImageForFeeds")
    val alternativeMainImageForFeeds: Image? = null,
    @o_2(name = "alternativeMainImageForAppFeeds")
    val alternativeMainImageForAppFeeds: Image? = null,
    @o_2(name = "shortVideo")
    val shortVideo: ShortVideo? = null,
    @o_2(name = "sellBlockAccordion")
    val sellBlockAccordion: SellBlockAccordion? = null,
    @o_2(name = "url")
    val url: String? = null,
    @o_2(name = "additionalSubtitle")
    val additionalSubtitle: String? = null,
    @o_2(name = "shortDescription")
    val shortDescription: String? = null,
    @o_2(name = "longDescription")
    val longDescription: String? = null,
    @o_2(name = "additionalDescription")
    val additionalDescription: String? = null,
    @o_2(name = "productDifferentiator")
    val productDifferentiator: String? = null,
    @o_2(name = "cardDescription")
    val cardDescription: String? = null,
    @o_2(name = "ingredients")
    val ingredients: String? = null,
    @o_2(name = "applicationTips")
    val applicationTips: String? = null,
    @o_2(name = "badge")
    val badge: String? = null,
    @o_2(name = "headline")
    val headline: String? = null,
    @o_2(name = "swatch")
    val swatch: Image? = null,
    @o_2(name = "swatchVariant")
    val swatchVariant: ProductPreview.SwatchVariant? = null,
    @o_2(name = "googleTitle")
    val googleTitle: String? = null,
    @o_2(name = "googleDescription")
    val googleDescription: String? = null,
    @o_2(name = "googleProductCategory")
    val googleProductCategory: String? = null,
    @o_2(name = "googleShoppingCategoryId")
    val googleShoppingCategoryId: Int? = null,
    @o_2(name = "tryOnId")
    val tryOnId: String? = null,
    @o_2(name = "productPromotionContent")
    val productPromotionContent: List<ProductPromotionContent>? = null,
    @o_2(name = "appearances")
    val appearances: List<ProductAppearanceItem>? = null,
    @o_2(name = "virtualServiceDetails")
    val virtualServiceDetails: VirtualServiceDetails? = null,
    @o_2(name = "routineSubheading")
    val routineSubheading: String? = null,
    @o_2(name = "calendarFeedVideo")
    val calendarFeedVideo: Video? = null,
    @o_2(name = "shortProductName")
    val shortProductName: String? = null,
    @o_2(name = "renteRel")
    val renteRel: RenteRel? = null,
    @o_2(name = "focusAreaImages")
    val focusAreaImages: List<FocusImage>? = null,
    @o_2(name = "fillDescriptor")
    val fillDescriptor: String? = null,
    @o_2(name = "productBenefits")
    val productBenefits: IconList? = null,
    @o_2(name = "mediaBlocks")
    val mediaBlocks: List<MediaBlock>? = null,
    @o_2(name = "theme")
    val theme: Theme? = null,
    @property:d_2
    @o_2(name = "wikiParfumId")
    val wikiParfumId: String? = null,
    @o_2(name = "scentEvolution")
    val scentEvolution: ScentEvolution? = null
)
