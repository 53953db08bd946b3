/*
 * Converts ProductContent objects to and from JSON objects whose keys match its 41 properties, by
 * handing each value to a Moshi adapter for its type that is created once when this adapter is
 * built. fromJson matches each incoming key against the options table, stores the decoded value in
 * a local variable, and clears one bit in mask0 or mask1 to record that the key was seen. If every
 * key was seen, the primary constructor is called directly; otherwise a constructor with
 * default-argument support is found by reflection, cached in constructorRef, and given the masks
 * so that absent properties take their defaults. toJson writes every property under its key in the
 * same order as the options table.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Used to parse product content objects from JSON at runtime.
 */
class ProductContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductContent>() {
    @Volatile
    private var constructorRef: Constructor<ProductContent>? = null

    /**
     * The position of each name here is the index that selectName returns, and fromJson ties each
     * index to one property and one mask bit. Indices 0–31 use bits 0–31 of mask0, and indices
     * 32–40 use bits 0–8 of mask1. Adding, removing or reordering a name requires changing the
     * when branches, the mask constants and the final 0xFFFFFE00 check together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cmsId",
            "sku",
            "image",
            "images",
            "basketImage",
            "alternativeMainImageForFeeds",
            "alternativeMainImageForAppFeeds",
            "shortVideo",
            "sellBlockAccordion",
            "url",
            "additionalSubtitle",
            "shortDescription",
            "longDescription",
            "additionalDescription",
            "productDifferentiator",
            "cardDescription",
            "ingredients",
            "applicationTips",
            "badge",
            "headline",
            "swatch",
            "swatchVariant",
            "googleTitle",
            "googleDescription",
            "googleProductCategory",
            "googleShoppingCategoryId",
            "tryOnId",
            "productPromotionContent",
            "appearances",
            "virtualServiceDetails",
            "routineSubheading",
            "calendarFeedVideo",
            "shortProductName",
            "renteRel",
            "focusAreaImages",
            "fillDescriptor",
            "productBenefits",
            "mediaBlocks",
            "theme",
            "wikiParfumId",
            "scentEvolution")

    /**
     * One String adapter serves every String property, not only cmsId. The last argument just
     * names the property for the lookup. The adapter is resolved from the given Moshi instance at
     * construction time.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cmsId")

    /**
     * Reused for image, alternativeMainImageForFeeds, alternativeMainImageForAppFeeds and swatch,
     * because all four are of type Image.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * Types.newParameterizedType builds the full List<Image> type, so Moshi resolves an adapter
     * that decodes each element as Image instead of reading untyped values.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(),
            "images")

    private val nullablePictureAdapter: JsonAdapter<Picture?> =
        moshi.adapter(Picture::class.java, emptySet(), "basketImage")

    private val nullableShortVideoAdapter: JsonAdapter<ShortVideo?> =
        moshi.adapter(ShortVideo::class.java, emptySet(), "shortVideo")

    private val nullableSellBlockAccordionAdapter: JsonAdapter<SellBlockAccordion?> =
        moshi.adapter(SellBlockAccordion::class.java, emptySet(), "sellBlockAccordion")

    private val nullableSwatchVariantAdapter: JsonAdapter<ProductPreview.SwatchVariant?> =
        moshi.adapter(ProductPreview.SwatchVariant::class.java, emptySet(), "swatchVariant")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can be read as a null Int
     * rather than having to fit a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "googleShoppingCategoryId")

    /**
     * As with images, the element type is kept in the requested type so each list entry is decoded
     * as ProductPromotionContent.
     */
    private val nullableListOfProductPromotionContentAdapter:
            JsonAdapter<List<ProductPromotionContent>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductPromotionContent::class.java),
            emptySet(),
            "productPromotionContent")

    private val nullableListOfProductAppearanceItemAdapter:
            JsonAdapter<List<ProductAppearanceItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductAppearanceItem::class.java),
            emptySet(),
            "appearances")

    private val nullableVirtualServiceDetailsAdapter: JsonAdapter<VirtualServiceDetails?> =
        moshi.adapter(
            VirtualServiceDetails::class.java, emptySet(), "virtualServiceDetails")

    private val nullableVideoAdapter: JsonAdapter<Video?> =
        moshi.adapter(Video::class.java, emptySet(), "calendarFeedVideo")

    private val nullableRenteRelAdapter: JsonAdapter<RenteRel?> =
        moshi.adapter(RenteRel::class.java, emptySet(), "renteRel")

    private val nullableListOfFocusImageAdapter: JsonAdapter<List<FocusImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FocusImage::class.java),
            emptySet(),
            "focusAreaImages")

    private val nullableIconListAdapter: JsonAdapter<IconList?> =
        moshi.adapter(IconList::class.java, emptySet(), "productBenefits")

    private val nullableListOfMediaBlockAdapter: JsonAdapter<List<MediaBlock>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MediaBlock::class.java),
            emptySet(),
            "mediaBlocks")

    private val nullableThemeAdapter: JsonAdapter<Theme?> =
        moshi.adapter(Theme::class.java, emptySet(), "theme")

    private val nullableScentEvolutionAdapter: JsonAdapter<ScentEvolution?> =
        moshi.adapter(ScentEvolution::class.java, emptySet(), "scentEvolution")

    /**
     * Fixed label for this adapter, with no property values included.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProductContent)"

    /**
     * Reads exactly one JSON object. Keys that are not in options are skipped. If a key appears
     * twice, the later value overwrites the earlier one, and its bit is already cleared. A key
     * that is absent leaves its variable null and its bit set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ProductContent {
        // A cleared bit marks a property that was present in the JSON; properties
        // whose bit stays set take their defaults through the synthetic constructor.
        var mask0 = -1
        // Only bits 0–8 of mask1 stand for properties. The upper 23 bits stay set throughout,
        // which is why the fast-path check compares mask1 with 0xFFFFFE00 rather than with 0.
        var mask1 = -1
        // Moshi's reader throws if the next token is not the start of an object, so a JSON array
        // or a scalar here makes the parse fail instead of producing a ProductContent.
        reader.beginObject()

        // Every local starts as null. For an absent key this null is still passed to the
        // constructor, but the key's set bit tells the defaults constructor to ignore it and use
        // the declared default.
        var cmsId: String? = null
        var sku: String? = null
        var image: Image? = null
        var images: List<Image>? = null
        var basketImage: Picture? = null
        var alternativeMainImageForFeeds: Image? = null
        var alternativeMainImageForAppFeeds: Image? = null
        var shortVideo: ShortVideo? = null
        var sellBlockAccordion: SellBlockAccordion? = null
        var url: String? = null
        var additionalSubtitle: String? = null
        var shortDescription: String? = null
        var longDescription: String? = null
        var additionalDescription: String? = null
        var productDifferentiator: String? = null
        var cardDescription: String? = null
        var ingredients: String? = null
        var applicationTips: String? = null
        var badge: String? = null
        var headline: String? = null
        var swatch: Image? = null
        var swatchVariant: ProductPreview.SwatchVariant? = null
        var googleTitle: String? = null
        var googleDescription: String? = null
        var googleProductCategory: String? = null
        var googleShoppingCategoryId: Int? = null
        var tryOnId: String? = null
        var productPromotionContent: List<ProductPromotionContent>? = null
        var appearances: List<ProductAppearanceItem>? = null
        var virtualServiceDetails: VirtualServiceDetails? = null
        var routineSubheading: String? = null
        var calendarFeedVideo: Video? = null
        var shortProductName: String? = null
        var renteRel: RenteRel? = null
        var focusAreaImages: List<FocusImage>? = null
        var fillDescriptor: String? = null
        var productBenefits: IconList? = null
        var mediaBlocks: List<MediaBlock>? = null
        var theme: Theme? = null
        var wikiParfumId: String? = null
        var scentEvolution: ScentEvolution? = null

        // Loops until the object's closing brace, handling one name/value pair per pass in
        // whatever order the keys arrive.
        while (reader.hasNext()) {
            // selectName returns the index of the name within options, or -1 when the name is not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so that the next pass starts at
                    // the next key. If the reader is set to fail on unknown names, these calls
                    // throw instead.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: cmsId becomes null and the
                    // bit below is cleared, so the property's default is not applied.
                    cmsId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. Starting from -1 (0xFFFFFFFF), this gives 0xFFFFFFFE.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    basketImage = nullablePictureAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    alternativeMainImageForFeeds = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    alternativeMainImageForAppFeeds = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    shortVideo = nullableShortVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    sellBlockAccordion = nullableSellBlockAccordionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    additionalSubtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    longDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    additionalDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    productDifferentiator = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    cardDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    ingredients = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    applicationTips = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    swatch = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    swatchVariant = nullableSwatchVariantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    googleTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    googleDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    googleProductCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    googleShoppingCategoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    tryOnId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    productPromotionContent = nullableListOfProductPromotionContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    appearances = nullableListOfProductAppearanceItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    virtualServiceDetails = nullableVirtualServiceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    routineSubheading = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    calendarFeedVideo = nullableVideoAdapter.fromJson(reader)
                    // The literal 0x80000000 does not fit in an Int, so it is a Long. toInt()
                    // turns it into Int.MIN_VALUE, and inv() then gives 0x7FFFFFFF, which clears
                    // only the sign bit of mask0.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    shortProductName = nullableStringAdapter.fromJson(reader)
                    // shortProductName is property 32, the first one past mask0's 32 bits, so
                    // numbering restarts at bit 0 of mask1.
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    renteRel = nullableRenteRelAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    focusAreaImages = nullableListOfFocusImageAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                35 -> {
                    fillDescriptor = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                36 -> {
                    productBenefits = nullableIconListAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
                37 -> {
                    mediaBlocks = nullableListOfMediaBlockAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }
                38 -> {
                    theme = nullableThemeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }
                39 -> {
                    wikiParfumId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }
                40 -> {
                    scentEvolution = nullableScentEvolutionAdapter.fromJson(reader)
                    // Bit 8 is the highest bit of mask1 in use, which matches the 0x1FF range that
                    // the fast-path check expects to be cleared.
                    mask1 = mask1 and 0x00000100.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for whatever
        // encloses it.
        reader.endObject()

        // Takes the direct path only when all 41 keys were seen: mask0 == 0 means bits 0–31 were
        // all cleared, and mask1 == 0xFFFFFE00 means bits 0–8 were all cleared. For example, if
        // "theme" is missing, bit 6 of mask1 stays set, mask1 becomes 0xFFFFFE40, and the
        // reflective path runs.
        if (mask0 == 0 && mask1 == 0xFFFFFE00.toInt()) {
            // Every value was read from the JSON, so no defaults are needed. The arguments are
            // passed positionally, in the primary constructor's parameter order.
            return ProductContent(
                cmsId, sku, image, images, basketImage, alternativeMainImageForFeeds,
                alternativeMainImageForAppFeeds, shortVideo, sellBlockAccordion, url,
                additionalSubtitle, shortDescription, longDescription, additionalDescription,
                productDifferentiator, cardDescription, ingredients, applicationTips, badge,
                headline, swatch, swatchVariant, googleTitle, googleDescription,
                googleProductCategory, googleShoppingCategoryId, tryOnId,
                productPromotionContent, appearances, virtualServiceDetails, routineSubheading,
                calendarFeedVideo, shortProductName, renteRel, focusAreaImages, fillDescriptor,
                productBenefits, mediaBlocks, theme, wikiParfumId, scentEvolution
            )
        } else {
            // Looks up Kotlin's synthetic default-arguments constructor: the 41 property types in
            // declaration order, then two primitive int masks, then the DefaultConstructorMarker
            // type. List parameters use the erased List class, and the nullable Int uses the boxed
            // type. If ProductContent's parameters change in type, number or order, this lookup
            // throws NoSuchMethodException.
            val localConstructor: Constructor<ProductContent> =
                this.constructorRef ?: ProductContent::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Image::class.java,
                    List::class.java, Picture::class.java, Image::class.java, Image::class.java,
                    ShortVideo::class.java, SellBlockAccordion::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Image::class.java,
                    ProductPreview.SwatchVariant::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, List::class.java, List::class.java,
                    VirtualServiceDetails::class.java, String::class.java, Video::class.java,
                    String::class.java, RenteRel::class.java, List::class.java, String::class.java,
                    IconList::class.java, List::class.java, Theme::class.java, String::class.java,
                    ScentEvolution::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Passes the decoded values followed by mask0, mask1 and a null marker. The synthetic
            // constructor substitutes the declared default for each parameter whose bit is still
            // set. Reflection wraps any exception thrown by the constructor in an
            // InvocationTargetException.
            return localConstructor.newInstance(
                cmsId, sku, image, images, basketImage, alternativeMainImageForFeeds,
                alternativeMainImageForAppFeeds, shortVideo, sellBlockAccordion, url,
                additionalSubtitle, shortDescription, longDescription, additionalDescription,
                productDifferentiator, cardDescription, ingredients, applicationTips, badge,
                headline, swatch, swatchVariant, googleTitle, googleDescription,
                googleProductCategory, googleShoppingCategoryId, tryOnId,
                productPromotionContent, appearances, virtualServiceDetails, routineSubheading,
                calendarFeedVideo, shortProductName, renteRel, focusAreaImages, fillDescriptor,
                productBenefits, mediaBlocks, theme, wikiParfumId, scentEvolution,
                mask0, mask1, null
            )
        }
    }

    /**
     * A null ProductContent is rejected here; callers that need to write null must use the
     * nullSafe() wrapper, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ProductContent?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Writes all 41 keys in options order, passing each value through the same adapter that
        // reads it, so the output can be read back by fromJson. Null property values are passed on
        // to the adapters rather than being skipped here.
        writer.beginObject()
        writer.name("cmsId"); nullableStringAdapter.toJson(writer, value_.cmsId)
        writer.name("sku"); nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("image"); nullableImageAdapter.toJson(writer, value_.image)
        writer.name("images"); nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.name("basketImage"); nullablePictureAdapter.toJson(writer, value_.basketImage)
        writer.name("alternativeMainImageForFeeds"); nullableImageAdapter.toJson(writer, value_.alternativeMainImageForFeeds)
        writer.name("alternativeMainImageForAppFeeds"); nullableImageAdapter.toJson(writer, value_.alternativeMainImageForAppFeeds)
        writer.name("shortVideo"); nullableShortVideoAdapter.toJson(writer, value_.shortVideo)
        writer.name("sellBlockAccordion"); nullableSellBlockAccordionAdapter.toJson(writer, value_.sellBlockAccordion)
        writer.name("url"); nullableStringAdapter.toJson(writer, value_.url)
        writer.name("additionalSubtitle"); nullableStringAdapter.toJson(writer, value_.additionalSubtitle)
        writer.name("shortDescription"); nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("longDescription"); nullableStringAdapter.toJson(writer, value_.longDescription)
        writer.name("additionalDescription"); nullableStringAdapter.toJson(writer, value_.additionalDescription)
        writer.name("productDifferentiator"); nullableStringAdapter.toJson(writer, value_.productDifferentiator)
        writer.name("cardDescription"); nullableStringAdapter.toJson(writer, value_.cardDescription)
        writer.name("ingredients"); nullableStringAdapter.toJson(writer, value_.ingredients)
        writer.name("applicationTips"); nullableStringAdapter.toJson(writer, value_.applicationTips)
        writer.name("badge"); nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("headline"); nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("swatch"); nullableImageAdapter.toJson(writer, value_.swatch)
        writer.name("swatchVariant"); nullableSwatchVariantAdapter.toJson(writer, value_.swatchVariant)
        writer.name("googleTitle"); nullableStringAdapter.toJson(writer, value_.googleTitle)
        writer.name("googleDescription"); nullableStringAdapter.toJson(writer, value_.googleDescription)
        writer.name("googleProductCategory"); nullableStringAdapter.toJson(writer, value_.googleProductCategory)
        writer.name("googleShoppingCategoryId"); nullableIntAdapter.toJson(writer, value_.googleShoppingCategoryId)
        writer.name("tryOnId"); nullableStringAdapter.toJson(writer, value_.tryOnId)
        writer.name("productPromotionContent"); nullableListOfProductPromotionContentAdapter.toJson(writer, value_.productPromotionContent)
        writer.name("appearances"); nullableListOfProductAppearanceItemAdapter.toJson(writer, value_.appearances)
        writer.name("virtualServiceDetails"); nullableVirtualServiceDetailsAdapter.toJson(writer, value_.virtualServiceDetails)
        writer.name("routineSubheading"); nullableStringAdapter.toJson(writer, value_.routineSubheading)
        writer.name("calendarFeedVideo"); nullableVideoAdapter.toJson(writer, value_.calendarFeedVideo)
        writer.name("shortProductName"); nullableStringAdapter.toJson(writer, value_.shortProductName)
        writer.name("renteRel"); nullableRenteRelAdapter.toJson(writer, value_.renteRel)
        writer.name("focusAreaImages"); nullableListOfFocusImageAdapter.toJson(writer, value_.focusAreaImages)
        writer.name("fillDescriptor"); nullableStringAdapter.toJson(writer, value_.fillDescriptor)
        writer.name("productBenefits"); nullableIconListAdapter.toJson(writer, value_.productBenefits)
        writer.name("mediaBlocks"); nullableListOfMediaBlockAdapter.toJson(writer, value_.mediaBlocks)
        writer.name("theme"); nullableThemeAdapter.toJson(writer, value_.theme)
        writer.name("wikiParfumId"); nullableStringAdapter.toJson(writer, value_.wikiParfumId)
        writer.name("scentEvolution"); nullableScentEvolutionAdapter.toJson(writer, value_.scentEvolution)
        // Closes the object opened above; every key written in between belongs to this single
        // ProductContent.
        writer.endObject()
    }
}
