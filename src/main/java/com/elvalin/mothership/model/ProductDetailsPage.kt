/*
 * Holds the content of one product details page as an immutable data class that implements
 * SurfacedFor, with surfacedForType set to PDP unless a caller passes another value. The
 * properties group the page content: hero media and colour, breadcrumbs and links, filters and
 * product previews, widgets and page settings, the single product with its siblings and feature
 * block, and optional section title overrides. The class has no behaviour beyond what a data class
 * generates and only carries values.
 */
package com.elvalin.mothership.model

import Ig.d_2
import uf.o_2
import uf.s_2

/**
 * Every property except surfacedForType is nullable and defaults to null, so an instance can be
 * built from any subset of fields, and readers must handle each missing value. Each o_2 name
 * string matches its property name exactly, and renaming a Kotlin property does not change that
 * string. Only seoTags also carries d_2, applied through the property use-site target rather than
 * on the constructor parameter.
 */
@s_2(generateAdapter = true)
data class ProductDetailsPage(
    @o_2(name = "surfacedForType")
    override val surfacedForType: SurfacedFor.SurfacedForType = SurfacedFor.SurfacedForType.PDP,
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
    @o_2(name = "listMode") val listMode: String? = null,
    @o_2(name = "categoryCode") val categoryCode: String? = null,
    @o_2(name = "filterRoot") val filterRoot: String? = null,
    @property:d_2
    @o_2(name = "seoTags") val seoTags: List<String>? = null,
    @o_2(name = "product") val product: Product? = null,
    @o_2(name = "featureBlock") val featureBlock: List<FeatureBlockItem>? = null,
    @o_2(name = "siblings") val siblings: List<SiblingProduct>? = null,
    @o_2(name = "promoLink") val promoLink: ImageLink? = null,
    @o_2(name = "ingredientImages") val ingredientImages: EnrichedInformationEntryList? = null,
    @o_2(name = "productDetailsTitleOverride") val productDetailsTitleOverride: String? = null,
    @o_2(name = "whatMakesItMagicTitleOverride") val whatMakesItMagicTitleOverride: String? = null,
    @o_2(name = "ingredientsTitleOverride") val ingredientsTitleOverride: String? = null,
    @o_2(name = "howToApplyTitleOverride") val howToApplyTitleOverride: String? = null,
    @o_2(name = "discoverMoreTitleOverride") val discoverMoreTitleOverride: String? = null,
    @o_2(name = "ctExclusives") val ctExclusives: IconList? = null,
) : SurfacedFor
