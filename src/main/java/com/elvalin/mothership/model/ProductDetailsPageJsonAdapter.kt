/*
 * Converts ProductDetailsPage objects to and from JSON with Moshi, handing each property to a
 * nested adapter that is resolved once in the constructor. fromJson walks the object's keys and
 * matches each one by index against the options table. It reads each value with its adapter and
 * clears that property's bit in one of two masks. When every key was seen, it calls the primary
 * constructor directly; otherwise it looks up, caches and invokes the defaults-aware constructor
 * reflectively, passing the masks. toJson writes all 33 keys in the same order as the options
 * table, and the cached constructor is the only state shared between calls.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import text.StringUtils2
import jsonutil.ConstructorMarkers

/**
 * Needs the Moshi instance only during construction, to resolve the nested adapters; after that,
 * constructorRef is the only field that changes.
 */
class ProductDetailsPageJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailsPage>() {
    @Volatile
    private var constructorRef: Constructor<ProductDetailsPage>? = null
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson and the mask bit each one clears: index 0 is bit 0 of mask0, index 31 is bit 31,
     * and index 32 spills into bit 0 of mask1.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("surfacedForType", "description", "title", "heroImage", "heroTextColour", "heroVideo", "breadcrumbs", "links", "heroLinks", "heroBackgroundLink", "filters", "products", "inlineWidgets", "widgets", "pageSettings", "googleProductCategory", "googleShoppingCategoryId", "breadcrumbTitle", "listMode", "categoryCode", "filterRoot", "seoTags", "product", "featureBlock", "siblings", "promoLink", "ingredientImages", "productDetailsTitleOverride", "whatMakesItMagicTitleOverride", "ingredientsTitleOverride", "howToApplyTitleOverride", "discoverMoreTitleOverride", "ctExclusives")

    /**
     * The only property whose JSON null is rejected: fromJson throws on a null result from this
     * adapter instead of storing it.
     */
    private val surfacedForTypeAdapter: JsonAdapter<SurfacedFor.SurfacedForType> = moshi.adapter<SurfacedFor.SurfacedForType>(SurfacedFor.SurfacedForType::class.java, emptySet(), "surfacedForType")

    /**
     * One String adapter is shared by all 13 String properties, so any change to it affects every
     * one of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java, emptySet(), "heroImage")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter<Video?>(Video::class.java, emptySet(), "heroVideo")

    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for a List<Link> adapter;
     * every list property below is requested the same way.
     */
    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> = moshi.adapter<List<Link>?>(Types.newParameterizedType(MutableList::class.java, Link::class.java), emptySet(), "breadcrumbs")

    /**
     * Shared by links and heroLinks.
     */
    private val nullableListOfAnchorAdapter: JsonAdapter<List<Anchor>?> = moshi.adapter<List<Anchor>?>(Types.newParameterizedType(MutableList::class.java, Anchor::class.java), emptySet(), "links")

    private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java, emptySet(), "heroBackgroundLink")

    private val nullableListOfFilterAdapter: JsonAdapter<List<Filter>?> = moshi.adapter<List<Filter>?>(Types.newParameterizedType(MutableList::class.java, Filter::class.java), emptySet(), "filters")

    private val nullableListOfProductPreviewAdapter: JsonAdapter<List<ProductPreview>?> = moshi.adapter<List<ProductPreview>?>(Types.newParameterizedType(MutableList::class.java, ProductPreview::class.java), emptySet(), "products")

    private val nullableListOfInlineWidgetAdapter: JsonAdapter<List<InlineWidget>?> = moshi.adapter<List<InlineWidget>?>(Types.newParameterizedType(MutableList::class.java, InlineWidget::class.java), emptySet(), "inlineWidgets")

    private val nullableListOfWidgetAdapter: JsonAdapter<List<Widget>?> = moshi.adapter<List<Widget>?>(Types.newParameterizedType(MutableList::class.java, Widget::class.java), emptySet(), "widgets")

    private val nullablePageSettingsAdapter: JsonAdapter<PageSettings?> = moshi.adapter<PageSettings?>(PageSettings::class.java, emptySet(), "pageSettings")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null yields null instead of
     * failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "googleShoppingCategoryId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "seoTags")

    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter<Product?>(Product::class.java, emptySet(), "product")

    private val nullableListOfFeatureBlockItemAdapter: JsonAdapter<List<FeatureBlockItem>?> = moshi.adapter<List<FeatureBlockItem>?>(Types.newParameterizedType(MutableList::class.java, FeatureBlockItem::class.java), emptySet(), "featureBlock")

    private val nullableListOfSiblingProductAdapter: JsonAdapter<List<SiblingProduct>?> = moshi.adapter<List<SiblingProduct>?>(Types.newParameterizedType(MutableList::class.java, SiblingProduct::class.java), emptySet(), "siblings")

    private val nullableImageLinkAdapter: JsonAdapter<ImageLink?> = moshi.adapter<ImageLink?>(ImageLink::class.java, emptySet(), "promoLink")

    private val nullableEnrichedInformationEntryListAdapter: JsonAdapter<EnrichedInformationEntryList?> = moshi.adapter<EnrichedInformationEntryList?>(EnrichedInformationEntryList::class.java, emptySet(), "ingredientImages")

    private val nullableIconListAdapter: JsonAdapter<IconList?> = moshi.adapter<IconList?>(IconList::class.java, emptySet(), "ctExclusives")

    override fun toString(): String = StringUtils2.buildString(40, "GeneratedJsonAdapter(ProductDetailsPage)", "toString(...)")

    /**
     * Reads one JSON object into a ProductDetailsPage; keys may come in any order, a repeated key
     * overwrites the earlier value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ProductDetailsPage {
        // Throws if the next token is not the start of an object, so a JSON null or array in place
        // of a whole page fails here.
        reader.beginObject()
        // Locals start as null so that absent keys still have a placeholder to pass positionally
        // to the reflective constructor.
        var surfacedForType: SurfacedFor.SurfacedForType? = null
        var description: String? = null
        var title: String? = null
        var heroImage: Image? = null
        var heroTextColour: String? = null
        var heroVideo: Video? = null
        var breadcrumbs: List<Link>? = null
        var links: List<Anchor>? = null
        var heroLinks: List<Anchor>? = null
        var heroBackgroundLink: Link? = null
        var filters: List<Filter>? = null
        var products: List<ProductPreview>? = null
        var inlineWidgets: List<InlineWidget>? = null
        var widgets: List<Widget>? = null
        var pageSettings: PageSettings? = null
        var googleProductCategory: String? = null
        var googleShoppingCategoryId: Int? = null
        var breadcrumbTitle: String? = null
        var listMode: String? = null
        var categoryCode: String? = null
        var filterRoot: String? = null
        var seoTags: List<String>? = null
        var product: Product? = null
        var featureBlock: List<FeatureBlockItem>? = null
        var siblings: List<SiblingProduct>? = null
        var promoLink: ImageLink? = null
        var ingredientImages: EnrichedInformationEntryList? = null
        var productDetailsTitleOverride: String? = null
        var whatMakesItMagicTitleOverride: String? = null
        var ingredientsTitleOverride: String? = null
        var howToApplyTitleOverride: String? = null
        var discoverMoreTitleOverride: String? = null
        var ctExclusives: IconList? = null
        // A cleared bit marks a property read from JSON; set bits make the constructor use its default.
        var mask0 = -1
        // mask1 uses only bit 0, for ctExclusives, the 33rd property; its other 31 bits stay set
        // throughout.
        var mask1 = -1
        // Runs until the object's closing brace; each iteration consumes exactly one name and its
        // value.
        while (reader.hasNext()) {
            // Matches the next name against options without allocating a String for a known key.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for surfacedForType throws the error built by
                    // ConstructorMarkers.unexpectedNull from the property name and the reader.
                    surfacedForType = surfacedForTypeAdapter.fromJson(reader) ?: throw ConstructorMarkers.unexpectedNull("surfacedForType", "surfacedForType", reader)
                    // Worked example: -1 is 0xFFFFFFFF and 0x00000001.inv() is 0xFFFFFFFE, so the
                    // AND clears only bit 0 and leaves mask0 at 0xFFFFFFFE.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null is stored as null and still clears the bit, so an explicit null
                    // overrides the constructor default while a missing key does not.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    heroImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    heroTextColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    heroVideo = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    breadcrumbs = nullableListOfLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    links = nullableListOfAnchorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    // Reuses the List<Anchor> adapter that also reads links.
                    heroLinks = nullableListOfAnchorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    heroBackgroundLink = nullableLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    filters = nullableListOfFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    products = nullableListOfProductPreviewAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    inlineWidgets = nullableListOfInlineWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    widgets = nullableListOfWidgetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    pageSettings = nullablePageSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    googleProductCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    // 0x00010000 is 1 shl 16, matching index 16 in options.
                    googleShoppingCategoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    breadcrumbTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    listMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    categoryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    filterRoot = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    seoTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    product = nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    featureBlock = nullableListOfFeatureBlockItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    siblings = nullableListOfSiblingProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    promoLink = nullableImageLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    ingredientImages = nullableEnrichedInformationEntryListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    productDetailsTitleOverride = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    whatMakesItMagicTitleOverride = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    ingredientsTitleOverride = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    howToApplyTitleOverride = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    discoverMoreTitleOverride = nullableStringAdapter.fromJson(reader)
                    // 0x80000000 does not fit in an Int, so Kotlin types it as Long; toInt() turns
                    // it into Int.MIN_VALUE, which is bit 31, before inverting.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    ctExclusives = nullableIconListAdapter.fromJson(reader)
                    // 0xFFFFFFFE.toInt() already equals 1.inv(), so this clears bit 0 of mask1
                    // without a separate inv().
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader is positioned after this object.
        reader.endObject()
        // True only when all 33 keys appeared: mask0 is fully cleared and mask1 has only bit 0
        // cleared. For example, with only surfacedForType and title present, mask0 is 0xFFFFFFFA
        // and mask1 stays -1, so the reflective branch runs.
        if (mask0 == 0 && mask1 == 0xFFFFFFFE.toInt()) {
            // A direct call avoids reflection; the cast holds because a cleared bit 0 means
            // surfacedForType was read and passed the null check.
            return ProductDetailsPage(
                surfacedForType = surfacedForType as SurfacedFor.SurfacedForType,
                description = description,
                title = title,
                heroImage = heroImage,
                heroTextColour = heroTextColour,
                heroVideo = heroVideo,
                breadcrumbs = breadcrumbs,
                links = links,
                heroLinks = heroLinks,
                heroBackgroundLink = heroBackgroundLink,
                filters = filters,
                products = products,
                inlineWidgets = inlineWidgets,
                widgets = widgets,
                pageSettings = pageSettings,
                googleProductCategory = googleProductCategory,
                googleShoppingCategoryId = googleShoppingCategoryId,
                breadcrumbTitle = breadcrumbTitle,
                listMode = listMode,
                categoryCode = categoryCode,
                filterRoot = filterRoot,
                seoTags = seoTags,
                product = product,
                featureBlock = featureBlock,
                siblings = siblings,
                promoLink = promoLink,
                ingredientImages = ingredientImages,
                productDetailsTitleOverride = productDetailsTitleOverride,
                whatMakesItMagicTitleOverride = whatMakesItMagicTitleOverride,
                ingredientsTitleOverride = ingredientsTitleOverride,
                howToApplyTitleOverride = howToApplyTitleOverride,
                discoverMoreTitleOverride = discoverMoreTitleOverride,
                ctExclusives = ctExclusives
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same value.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types must follow the constructor's order exactly: the 33 property
                // types with generic lists erased to List and the boxed Integer for Int?, then two
                // primitive int masks and the marker type. If any of them differs,
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = ProductDetailsPage::class.java.getDeclaredConstructor(
                    SurfacedFor.SurfacedForType::class.java,
                    String::class.java,
                    String::class.java,
                    Image::class.java,
                    String::class.java,
                    Video::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Link::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    PageSettings::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Product::class.java,
                    List::class.java,
                    List::class.java,
                    ImageLink::class.java,
                    EnrichedInformationEntryList::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    IconList::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }
            }
            // Arguments mirror the lookup's order: absent properties pass their null placeholders,
            // the masks tell the constructor which ones to replace with defaults, and the final
            // null fills the marker slot. Exceptions thrown inside the constructor arrive wrapped
            // in InvocationTargetException.
            return localConstructor.newInstance(
                surfacedForType,
                description,
                title,
                heroImage,
                heroTextColour,
                heroVideo,
                breadcrumbs,
                links,
                heroLinks,
                heroBackgroundLink,
                filters,
                products,
                inlineWidgets,
                widgets,
                pageSettings,
                googleProductCategory,
                googleShoppingCategoryId,
                breadcrumbTitle,
                listMode,
                categoryCode,
                filterRoot,
                seoTags,
                product,
                featureBlock,
                siblings,
                promoLink,
                ingredientImages,
                productDetailsTitleOverride,
                whatMakesItMagicTitleOverride,
                ingredientsTitleOverride,
                howToApplyTitleOverride,
                discoverMoreTitleOverride,
                ctExclusives,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property as one JSON object, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDetailsPage?) {
        // A null page is rejected here; a caller that needs null support must wrap the adapter
        // with nullSafe(), which handles null before this method runs.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("surfacedForType")
        surfacedForTypeAdapter.toJson(writer, value_.surfacedForType)

        writer.name("description")
        // A null property goes through the writer's null handling, so whether the name and null
        // are emitted depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("heroImage")
        nullableImageAdapter.toJson(writer, value_.heroImage)

        writer.name("heroTextColour")
        nullableStringAdapter.toJson(writer, value_.heroTextColour)

        writer.name("heroVideo")
        nullableVideoAdapter.toJson(writer, value_.heroVideo)

        writer.name("breadcrumbs")
        nullableListOfLinkAdapter.toJson(writer, value_.breadcrumbs)

        writer.name("links")
        nullableListOfAnchorAdapter.toJson(writer, value_.links)

        writer.name("heroLinks")
        nullableListOfAnchorAdapter.toJson(writer, value_.heroLinks)

        writer.name("heroBackgroundLink")
        nullableLinkAdapter.toJson(writer, value_.heroBackgroundLink)

        writer.name("filters")
        nullableListOfFilterAdapter.toJson(writer, value_.filters)

        writer.name("products")
        nullableListOfProductPreviewAdapter.toJson(writer, value_.products)

        writer.name("inlineWidgets")
        nullableListOfInlineWidgetAdapter.toJson(writer, value_.inlineWidgets)

        writer.name("widgets")
        nullableListOfWidgetAdapter.toJson(writer, value_.widgets)

        writer.name("pageSettings")
        nullablePageSettingsAdapter.toJson(writer, value_.pageSettings)

        writer.name("googleProductCategory")
        nullableStringAdapter.toJson(writer, value_.googleProductCategory)

        writer.name("googleShoppingCategoryId")
        // The boxed Integer adapter writes a number, or null when the property is null.
        nullableIntAdapter.toJson(writer, value_.googleShoppingCategoryId)

        writer.name("breadcrumbTitle")
        nullableStringAdapter.toJson(writer, value_.breadcrumbTitle)

        writer.name("listMode")
        nullableStringAdapter.toJson(writer, value_.listMode)

        writer.name("categoryCode")
        nullableStringAdapter.toJson(writer, value_.categoryCode)

        writer.name("filterRoot")
        nullableStringAdapter.toJson(writer, value_.filterRoot)

        writer.name("seoTags")
        nullableListOfStringAdapter.toJson(writer, value_.seoTags)

        writer.name("product")
        nullableProductAdapter.toJson(writer, value_.product)

        writer.name("featureBlock")
        nullableListOfFeatureBlockItemAdapter.toJson(writer, value_.featureBlock)

        writer.name("siblings")
        nullableListOfSiblingProductAdapter.toJson(writer, value_.siblings)

        writer.name("promoLink")
        nullableImageLinkAdapter.toJson(writer, value_.promoLink)

        writer.name("ingredientImages")
        nullableEnrichedInformationEntryListAdapter.toJson(writer, value_.ingredientImages)

        writer.name("productDetailsTitleOverride")
        nullableStringAdapter.toJson(writer, value_.productDetailsTitleOverride)

        writer.name("whatMakesItMagicTitleOverride")
        nullableStringAdapter.toJson(writer, value_.whatMakesItMagicTitleOverride)

        writer.name("ingredientsTitleOverride")
        nullableStringAdapter.toJson(writer, value_.ingredientsTitleOverride)

        writer.name("howToApplyTitleOverride")
        nullableStringAdapter.toJson(writer, value_.howToApplyTitleOverride)

        writer.name("discoverMoreTitleOverride")
        nullableStringAdapter.toJson(writer, value_.discoverMoreTitleOverride)

        writer.name("ctExclusives")
        // Written last, matching ctExclusives' place as the 33rd key and the only property tracked
        // in mask1.
        nullableIconListAdapter.toJson(writer, value_.ctExclusives)

        // Closes the object opened by beginObject; each name above must be followed by exactly one
        // value, which each adapter call supplies.
        writer.endObject()
    }
}
