/*
 * Holds one product listing page: hero media and text, navigation links, filters, product
 * previews, widgets, page settings and category data. It implements SurfacedFor and uses PLP as
 * its surface type unless another is given. A nested list-mode enum carries the same display
 * strings as ProductListingMode, plus one more.
 */
package com.elvalin.mothership.model

import Ig.d_2
import uf.o_2
import uf.s_2

/**
 * Every constructor parameter has a default, so the model can be built with any subset of fields.
 * Only surfacedForType is non-null; each other field is nullable and defaults to null.
 */
@s_2(generateAdapter = true)
data class ProductListingModel(
        @o_2(name = "surfacedForType") override val surfacedForType: SurfacedFor.SurfacedForType = SurfacedFor.SurfacedForType.PLP,
        @o_2(name = "description") val description: String? = null,
        @o_2(name = "title") val title: String? = null,
        @o_2(name = "heroImage") val heroImage: Image? = null,
        @o_2(name = "heroTextColour") val heroTextColour: String? = null,
        @o_2(name = "heroVideo") val heroVideo: Video? = null,
        @o_2(name = "breadcrumbs") val breadcrumbs: List<Link>? = null,
        @o_2(name = "links") val links: List<Anchor>? = null,
        @o_2(name = "heroLinks") val heroLinks: List<Anchor>? = null,
        @o_2(name = "heroBackgroundLink") val heroBackgroundLink: Link? = null,
        @o_2(name = "filters") val filters: List<Filter>? = null,
        @o_2(name = "products") val products: List<ProductPreview>? = null,
        @o_2(name = "inlineWidgets") val inlineWidgets: List<InlineWidget>? = null,
        @o_2(name = "widgets") val widgets: List<Widget>? = null,
        @o_2(name = "pageSettings") val pageSettings: PageSettings? = null,
        @o_2(name = "googleProductCategory") val googleProductCategory: String? = null,
        @o_2(name = "googleShoppingCategoryId") val googleShoppingCategoryId: Int? = null,
        @o_2(name = "breadcrumbTitle") val breadcrumbTitle: String? = null,
        @o_2(name = "listMode") val listMode: ListMode? = null,
        @o_2(name = "categoryCode") val categoryCode: String? = null,
        @o_2(name = "filterRoot") val filterRoot: String? = null,
        @property:d_2
        @o_2(name = "seoTags") val seoTags: List<String>? = null
) : SurfacedFor {
    // Adds SUBSCRIPTION_PRODUCTS, which ProductListingMode lacks, so
    // ProductListingMode.find(listMode.value) returns null for that constant and for no other.
    @s_2(generateAdapter = false)
    enum class ListMode(val value: String) {
        @o_2(name = "Groups")
        GROUPS("Groups"),
        @o_2(name = "Products")
        PRODUCTS("Products"),
        @o_2(name = "Standard")
        STANDARD("Standard"),
        @o_2(name = "Multi Image")
        MULTI_IMAGE("Multi Image"),
        @o_2(name = "Virtual Service")
        VIRTUAL_SERVICE("Virtual Service"),
        @o_2(name = "Product Overview")
        PRODUCT_OVERVIEW("Product Overview"),
        @o_2(name = "Subscription Products")
        SUBSCRIPTION_PRODUCTS("Subscription Products"),
        /**
         * The value matches ProductListingMode.IMMERSIVE although the constant names differ, so
         * converting between the enums must go through value, not name.
         */
        @o_2(name = "Immersive Products")
        IMMERSIVE_PRODUCTS("Immersive Products")
    }
}
