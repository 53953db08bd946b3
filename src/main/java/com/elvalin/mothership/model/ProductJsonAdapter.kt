/*
 * Converts a Product to and from a JSON object with Moshi, with one JSON name for each constructor
 * parameter. Construction looks up one delegate adapter for each value type, and every property of
 * that type shares it. fromJson matches each name against a fixed options table and decodes the
 * value with the matching delegate. It also records in two bit masks which of the 47 properties
 * appeared. When all 47 appeared it calls Product's constructor directly; otherwise a reflected
 * constructor that takes the masks fills the absent ones with Product's defaults, and that
 * constructor is cached for later calls. toJson writes every property in the same order as the
 * options table.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up delegate adapters while the fields below are
 * initialised and keeps no reference to it, so every nested adapter is fixed when this adapter is
 * created.
 */
internal class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's when branches
     * are keyed by those indexes: id is 0, fillObj is 31, renteRel is 46. Inserting or reordering
     * a name shifts every later index, so the branches, the mask bits, both constructor calls and
     * the full-presence check must move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "subtitle", "previouslyKnownAs", "configurableVersion", "sku",
        "productClass", "href", "badge", "price", "category", "availability", "availableStock",
        "images", "shortVideo", "sellBlockAccordion", "description", "descriptionHeadline",
        "longDescription", "additionalDescription", "ingredients", "applicationTips", "swatchImage",
        "swatchVariant", "swatchPosition", "bundleItems", "type", "airShippable",
        "applicablePromotions", "fill", "fillDescriptor", "fillObj", "pricePerQuantity", "shade",
        "tryOnId", "appearances", "bundleListPriceDiscountAmount",
        "bundleSellPriceDiscountAmount", "bundleListPriceDiscountPercent",
        "bundleSellPriceDiscountPercent", "repeatedShadesAllowed", "customisations",
        "productParent", "fullSizeSku", "virtualServiceDetails", "shortProductName", "renteRel"
    )

    /**
     * One String adapter serves every String property, not just id; the third argument is only the
     * name Moshi reports if looking the adapter up fails, and the same holds for the other shared
     * adapters below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "id"
    )

    /**
     * configurableVersion is itself a Product, so decoding it recurses into a Product adapter and
     * nests to whatever depth the JSON has, each level choosing its own constructor path.
     */
    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter<Product?>(
        Product::class.java, emptySet(), "configurableVersion"
    )

    private val nullableAmountContainerAdapter: JsonAdapter<AmountContainer?> =
        moshi.adapter<AmountContainer?>(
            AmountContainer::class.java, emptySet(), "price"
        )

    private val nullableAvailabilityAdapter: JsonAdapter<Product.Availability?> =
        moshi.adapter<Product.Availability?>(
            Product.Availability::class.java, emptySet(),
            "availability"
        )

    /**
     * Uses the boxed Integer class so the adapter can yield null; availableStock and
     * swatchPosition both go through it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "availableStock"
    )

    /**
     * MutableList::class.java is java.util.List, the same erased type the defaults constructor
     * declares for every list parameter; Moshi's collection adapter decodes the array one element
     * at a time with the Image adapter.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter<List<Image>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                Image::class.java
            ), emptySet(), "images"
        )

    private val nullableShortVideoAdapter: JsonAdapter<ShortVideo?> = moshi.adapter<ShortVideo?>(
        ShortVideo::class.java, emptySet(), "shortVideo"
    )

    private val nullableSellBlockAccordionAdapter: JsonAdapter<SellBlockAccordion?> =
        moshi.adapter<SellBlockAccordion?>(
            SellBlockAccordion::class.java, emptySet(),
            "sellBlockAccordion"
        )

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(
        Image::class.java, emptySet(), "swatchImage"
    )

    private val nullableSwatchVariantAdapter: JsonAdapter<ProductPreview.SwatchVariant?> =
        moshi.adapter<ProductPreview.SwatchVariant?>(
            ProductPreview.SwatchVariant::class.java, emptySet(),
            "swatchVariant"
        )

    private val nullableListOfBundleItemAdapter: JsonAdapter<List<BundleItem>?> =
        moshi.adapter<List<BundleItem>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                BundleItem::class.java
            ), emptySet(), "bundleItems"
        )

    private val nullableTypeAdapter: JsonAdapter<Product.Type?> = moshi.adapter<Product.Type?>(
        Product.Type::class.java, emptySet(), "type"
    )

    /**
     * Boxed Boolean so a JSON null decodes to null; shared by airShippable and
     * repeatedShadesAllowed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "airShippable"
    )

    private val nullableListOfApplicablePromotionAdapter: JsonAdapter<List<ApplicablePromotion>?> =
        moshi.adapter<List<ApplicablePromotion>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                ApplicablePromotion::class.java
            ),
            emptySet(), "applicablePromotions"
        )

    /**
     * Only fillObj is decoded as a Fill object; the properties fill and fillDescriptor are plain
     * strings read by the shared String adapter.
     */
    private val nullableFillAdapter: JsonAdapter<Fill?> = moshi.adapter<Fill?>(
        Fill::class.java, emptySet(), "fillObj"
    )

    private val nullablePricePerQuantityAdapter: JsonAdapter<PricePerQuantity?> =
        moshi.adapter<PricePerQuantity?>(
            PricePerQuantity::class.java, emptySet(),
            "pricePerQuantity"
        )

    private val nullableListOfProductAppearanceItemAdapter: JsonAdapter<List<ProductAppearanceItem>?> =
        moshi.adapter<List<ProductAppearanceItem>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                ProductAppearanceItem::class.java
            ),
            emptySet(), "appearances"
        )

    /**
     * Shared by bundleListPriceDiscountAmount and bundleSellPriceDiscountAmount.
     */
    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter<Amount?>(
        Amount::class.java, emptySet(),
        "bundleListPriceDiscountAmount"
    )

    /**
     * Moshi has no built-in BigDecimal adapter, so this lookup, and with it creating this adapter,
     * needs a Moshi instance that was given one; it decodes both discount percent properties.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(
            BigDecimal::class.java, emptySet(),
            "bundleListPriceDiscountPercent"
        )

    private val nullableListOfCustomisationAdapter: JsonAdapter<List<Customisation>?> =
        moshi.adapter<List<Customisation>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                Customisation::class.java
            ),
            emptySet(), "customisations"
        )

    private val nullableProductParentAdapter: JsonAdapter<ProductParent?> =
        moshi.adapter<ProductParent?>(
            ProductParent::class.java, emptySet(),
            "productParent"
        )

    private val nullableVirtualServiceDetailsAdapter: JsonAdapter<VirtualServiceDetails?> =
        moshi.adapter<VirtualServiceDetails?>(
            VirtualServiceDetails::class.java, emptySet(),
            "virtualServiceDetails"
        )

    private val nullableRenteRelAdapter: JsonAdapter<RenteRel?> = moshi.adapter<RenteRel?>(
        RenteRel::class.java, emptySet(), "renteRel"
    )

    /**
     * Reflected defaults constructor, looked up on the first decode that lacks a property and
     * reused after that. Volatile makes a stored reference visible to other threads; if two
     * threads race on the first lookup, each finds the same constructor and either write may be
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The builder's capacity of 29 is the exact length of the result: 21 characters for the prefix
     * with its opening parenthesis, 7 for Product and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(29).apply {
            append("GeneratedJsonAdapter(").append("Product").append(')')
        }.toString()
    }

    /**
     * Reads one JSON object and returns a non-null Product; a JSON null at this position fails in
     * beginObject, so a nullable use needs this adapter wrapped by nullSafe. Every local starts as
     * null and changes only when its name is read.
     */
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON.
        var __scannedMask0 = 0.inv()
        // The second mask covers properties 32 to 46 in its low 15 bits; its upper 17 bits are
        // never cleared, which is why the full-presence check compares it with -32768 instead of
        // 0.
        var __scannedMask1 = 0.inv()
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var previouslyKnownAs: String? = null
        var configurableVersion: Product? = null
        var sku: String? = null
        var productClass: String? = null
        var href: String? = null
        var badge: String? = null
        var price: AmountContainer? = null
        var category: String? = null
        var availability: Product.Availability? = null
        var availableStock: Int? = null
        var images: List<Image>? = null
        var shortVideo: ShortVideo? = null
        var sellBlockAccordion: SellBlockAccordion? = null
        var description: String? = null
        var descriptionHeadline: String? = null
        var longDescription: String? = null
        var additionalDescription: String? = null
        var ingredients: String? = null
        var applicationTips: String? = null
        var swatchImage: Image? = null
        var swatchVariant: ProductPreview.SwatchVariant? = null
        var swatchPosition: Int? = null
        var bundleItems: List<BundleItem>? = null
        var type: Product.Type? = null
        var airShippable: Boolean? = null
        var applicablePromotions: List<ApplicablePromotion>? = null
        var fill: String? = null
        var fillDescriptor: String? = null
        var fillObj: Fill? = null
        var pricePerQuantity: PricePerQuantity? = null
        var shade: String? = null
        var tryOnId: String? = null
        var appearances: List<ProductAppearanceItem>? = null
        var bundleListPriceDiscountAmount: Amount? = null
        var bundleSellPriceDiscountAmount: Amount? = null
        var bundleListPriceDiscountPercent: BigDecimal? = null
        var bundleSellPriceDiscountPercent: BigDecimal? = null
        var repeatedShadesAllowed: Boolean? = null
        var customisations: List<Customisation>? = null
        var productParent: ProductParent? = null
        var fullSizeSku: String? = null
        var virtualServiceDetails: VirtualServiceDetails? = null
        var shortProductName: String? = null
        var renteRel: RenteRel? = null
        // Names can come in any order. If a name repeats, the later value overwrites the earlier
        // one and the bit, already cleared, stays cleared.
        while (reader.hasNext()) {
            // selectName matches the next name against the prepared options and consumes it when
            // found, returning its index; with no match it returns -1 and leaves the name for
            // skipName.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // Property index n below 32 clears bit n of the first mask, so id clears bit 0
                    // (value 1) and title, index 1, clears value 2. The bit is cleared even when
                    // the JSON value is null, so an explicit null counts as present and reaches
                    // Product as null instead of its default.
                    __scannedMask0 = __scannedMask0 and 1.inv()
                }

                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 2.inv()
                }

                2 -> {
                    subtitle = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 4.inv()
                }

                3 -> {
                    previouslyKnownAs = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 8.inv()
                }

                4 -> {
                    configurableVersion = this.nullableProductAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 16.inv()
                }

                5 -> {
                    sku = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 32.inv()
                }

                6 -> {
                    productClass = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 64.inv()
                }

                7 -> {
                    href = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 128.inv()
                }

                8 -> {
                    badge = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 256.inv()
                }

                9 -> {
                    price = this.nullableAmountContainerAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 512.inv()
                }

                10 -> {
                    category = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 1024.inv()
                }

                11 -> {
                    availability = this.nullableAvailabilityAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 2048.inv()
                }

                12 -> {
                    // The Int adapter reads with nextInt, so a number with a fractional part or
                    // outside the Int range fails here rather than being rounded.
                    availableStock = this.nullableIntAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 4096.inv()
                }

                13 -> {
                    images = this.nullableListOfImageAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 8192.inv()
                }

                14 -> {
                    shortVideo = this.nullableShortVideoAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 16384.inv()
                }

                15 -> {
                    sellBlockAccordion = this.nullableSellBlockAccordionAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 32768.inv()
                }

                16 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 65536.inv()
                }

                17 -> {
                    descriptionHeadline = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 131072.inv()
                }

                18 -> {
                    longDescription = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 262144.inv()
                }

                19 -> {
                    additionalDescription = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 524288.inv()
                }

                20 -> {
                    ingredients = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 1048576.inv()
                }

                21 -> {
                    applicationTips = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 2097152.inv()
                }

                22 -> {
                    swatchImage = this.nullableImageAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 4194304.inv()
                }

                23 -> {
                    swatchVariant = this.nullableSwatchVariantAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 8388608.inv()
                }

                24 -> {
                    swatchPosition = this.nullableIntAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 16777216.inv()
                }

                25 -> {
                    bundleItems = this.nullableListOfBundleItemAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 33554432.inv()
                }

                26 -> {
                    type = this.nullableTypeAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 67108864.inv()
                }

                27 -> {
                    airShippable = this.nullableBooleanAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 134217728.inv()
                }

                28 -> {
                    applicablePromotions = this.nullableListOfApplicablePromotionAdapter.fromJson(
                        reader
                    )
                    __scannedMask0 = __scannedMask0 and 268435456.inv()
                }

                29 -> {
                    fill = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 536870912.inv()
                }

                30 -> {
                    fillDescriptor = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask0 = __scannedMask0 and 1073741824.inv()
                }

                31 -> {
                    fillObj = this.nullableFillAdapter.fromJson(reader)
                    // Index 31 is the sign bit, so its value is Int.MIN_VALUE rather than a
                    // positive literal; once it and the other 31 bits are cleared, the first mask
                    // is exactly 0.
                    __scannedMask0 = __scannedMask0 and Int.MIN_VALUE.inv()
                }

                32 -> {
                    pricePerQuantity = this.nullablePricePerQuantityAdapter.fromJson(reader)
                    // From index 32 on, property n clears bit n minus 32 of the second mask:
                    // pricePerQuantity clears bit 0 (value 1) and renteRel, index 46, clears bit
                    // 14 (value 16384).
                    __scannedMask1 = __scannedMask1 and 1.inv()
                }

                33 -> {
                    shade = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 2.inv()
                }

                34 -> {
                    tryOnId = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 4.inv()
                }

                35 -> {
                    appearances = this.nullableListOfProductAppearanceItemAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 8.inv()
                }

                36 -> {
                    bundleListPriceDiscountAmount = this.nullableAmountAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 16.inv()
                }

                37 -> {
                    bundleSellPriceDiscountAmount = this.nullableAmountAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 32.inv()
                }

                38 -> {
                    bundleListPriceDiscountPercent = this.nullableBigDecimalAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 64.inv()
                }

                39 -> {
                    bundleSellPriceDiscountPercent = this.nullableBigDecimalAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 128.inv()
                }

                40 -> {
                    repeatedShadesAllowed = this.nullableBooleanAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 256.inv()
                }

                41 -> {
                    customisations = this.nullableListOfCustomisationAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 512.inv()
                }

                42 -> {
                    productParent = this.nullableProductParentAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 1024.inv()
                }

                43 -> {
                    fullSizeSku = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 2048.inv()
                }

                44 -> {
                    virtualServiceDetails = this.nullableVirtualServiceDetailsAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 4096.inv()
                }

                45 -> {
                    shortProductName = this.nullableStringAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 8192.inv()
                }

                46 -> {
                    renteRel = this.nullableRenteRelAdapter.fromJson(reader)
                    __scannedMask1 = __scannedMask1 and 16384.inv()
                }

                -1 -> {
                    // An unlisted name is dropped with its whole value, nested objects included,
                    // so extra fields in the payload do not stop decoding; a reader set to fail on
                    // unknown names throws here instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before building, which leaves the reader just past this
        // object for the caller or an enclosing adapter.
        reader.endObject()
        // All 47 properties present: call the primary constructor directly.
        if (__scannedMask0 == 0 && __scannedMask1 == (-32768)) {
            // Every parameter is nullable, so the values read, nulls included, pass straight
            // through with no further checks.
            return Product(
                id = id,
                title = title,
                subtitle = subtitle,
                previouslyKnownAs = previouslyKnownAs,
                configurableVersion = configurableVersion,
                sku = sku,
                productClass = productClass,
                href = href,
                badge = badge,
                price = price,
                category = category,
                availability = availability,
                availableStock = availableStock,
                images = images,
                shortVideo = shortVideo,
                sellBlockAccordion = sellBlockAccordion,
                description = description,
                descriptionHeadline = descriptionHeadline,
                longDescription = longDescription,
                additionalDescription = additionalDescription,
                ingredients = ingredients,
                applicationTips = applicationTips,
                swatchImage = swatchImage,
                swatchVariant = swatchVariant,
                swatchPosition = swatchPosition,
                bundleItems = bundleItems,
                type = type,
                airShippable = airShippable,
                applicablePromotions = applicablePromotions,
                fill = fill,
                fillDescriptor = fillDescriptor,
                fillObj = fillObj,
                pricePerQuantity = pricePerQuantity,
                shade = shade,
                tryOnId = tryOnId,
                appearances = appearances,
                bundleListPriceDiscountAmount = bundleListPriceDiscountAmount,
                bundleSellPriceDiscountAmount = bundleSellPriceDiscountAmount,
                bundleListPriceDiscountPercent = bundleListPriceDiscountPercent,
                bundleSellPriceDiscountPercent = bundleSellPriceDiscountPercent,
                repeatedShadesAllowed = repeatedShadesAllowed,
                customisations = customisations,
                productParent = productParent,
                fullSizeSku = fullSizeSku,
                virtualServiceDetails = virtualServiceDetails,
                shortProductName = shortProductName,
                renteRel = renteRel
            )
        } else {
            // Missing properties: use the synthetic defaults constructor with the masks.
            val localConstructorRef = this.constructorRef
                ?: Product::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Product::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    AmountContainer::class.java, String::class.java,
                    Product.Availability::class.java, Int::class.javaObjectType,
                    MutableList::class.java, ShortVideo::class.java,
                    SellBlockAccordion::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Image::class.java,
                    ProductPreview.SwatchVariant::class.java, Int::class.javaObjectType,
                    MutableList::class.java, Product.Type::class.java,
                    Boolean::class.javaObjectType, MutableList::class.java,
                    String::class.java, String::class.java, Fill::class.java,
                    PricePerQuantity::class.java, String::class.java, String::class.java,
                    MutableList::class.java, Amount::class.java, Amount::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, Boolean::class.javaObjectType,
                    MutableList::class.java, ProductParent::class.java, String::class.java,
                    VirtualServiceDetails::class.java, String::class.java, RenteRel::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The lookup above names the 47 property types in constructor order, lists as
            // java.util.List and Ints boxed, then two primitive ints for the masks and the marker
            // class; if Product's parameters change in type or order and that list does not,
            // getDeclaredConstructor throws NoSuchMethodException. A set mask bit makes the
            // constructor use that parameter's default: with only id and sku in the JSON the first
            // mask is -34, bits 0 and 5 cleared, and the second stays -1. The trailing null fills
            // the marker slot; exceptions from Product's constructor arrive wrapped in
            // InvocationTargetException.
            return localConstructorRef.newInstance(
                id,
                title,
                subtitle,
                previouslyKnownAs,
                configurableVersion,
                sku,
                productClass,
                href,
                badge,
                price,
                category,
                availability,
                availableStock,
                images,
                shortVideo,
                sellBlockAccordion,
                description,
                descriptionHeadline,
                longDescription,
                additionalDescription,
                ingredients,
                applicationTips,
                swatchImage,
                swatchVariant,
                swatchPosition,
                bundleItems,
                type,
                airShippable,
                applicablePromotions,
                fill,
                fillDescriptor,
                fillObj,
                pricePerQuantity,
                shade,
                tryOnId,
                appearances,
                bundleListPriceDiscountAmount,
                bundleSellPriceDiscountAmount,
                bundleListPriceDiscountPercent,
                bundleSellPriceDiscountPercent,
                repeatedShadesAllowed,
                customisations,
                productParent,
                fullSizeSku,
                virtualServiceDetails,
                shortProductName,
                renteRel,
                __scannedMask0,
                __scannedMask1,
                null
            )
        }
    }

    /**
     * Writes all 47 properties as one JSON object, in the same order as the options table, using
     * the delegates that fromJson uses, so both directions share each property's JSON name and
     * value format.
     */
    override fun toJson(writer: JsonWriter, `value`: Product?) {
        // Only a non-null Product is accepted; a nullable property elsewhere must use this adapter
        // wrapped by nullSafe.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // Each property is written even when null: the name goes first and the delegate then
        // writes null, which depends on each delegate accepting null. With the writer's
        // serializeNulls off, Moshi drops that name along with the null, and reading such output
        // back gives Product's default for the property rather than null.
        this.nullableStringAdapter.toJson(writer, `value`.id)

        writer.name("title")
        this.nullableStringAdapter.toJson(writer, `value`.title)

        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, `value`.subtitle)

        writer.name("previouslyKnownAs")
        this.nullableStringAdapter.toJson(writer, `value`.previouslyKnownAs)

        writer.name("configurableVersion")
        // A nested Product is written through the Product adapter, so its own properties,
        // including any further configurableVersion, are written the same way.
        this.nullableProductAdapter.toJson(writer, `value`.configurableVersion)

        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, `value`.sku)

        writer.name("productClass")
        this.nullableStringAdapter.toJson(writer, `value`.productClass)

        writer.name("href")
        this.nullableStringAdapter.toJson(writer, `value`.href)

        writer.name("badge")
        this.nullableStringAdapter.toJson(writer, `value`.badge)

        writer.name("price")
        this.nullableAmountContainerAdapter.toJson(writer, `value`.price)

        writer.name("category")
        this.nullableStringAdapter.toJson(writer, `value`.category)

        writer.name("availability")
        this.nullableAvailabilityAdapter.toJson(writer, `value`.availability)

        writer.name("availableStock")
        this.nullableIntAdapter.toJson(writer, `value`.availableStock)

        writer.name("images")
        this.nullableListOfImageAdapter.toJson(writer, `value`.images)

        writer.name("shortVideo")
        this.nullableShortVideoAdapter.toJson(writer, `value`.shortVideo)

        writer.name("sellBlockAccordion")
        this.nullableSellBlockAccordionAdapter.toJson(writer, `value`.sellBlockAccordion)

        writer.name("description")
        this.nullableStringAdapter.toJson(writer, `value`.description)

        writer.name("descriptionHeadline")
        this.nullableStringAdapter.toJson(writer, `value`.descriptionHeadline)

        writer.name("longDescription")
        this.nullableStringAdapter.toJson(writer, `value`.longDescription)

        writer.name("additionalDescription")
        this.nullableStringAdapter.toJson(writer, `value`.additionalDescription)

        writer.name("ingredients")
        this.nullableStringAdapter.toJson(writer, `value`.ingredients)

        writer.name("applicationTips")
        this.nullableStringAdapter.toJson(writer, `value`.applicationTips)

        writer.name("swatchImage")
        this.nullableImageAdapter.toJson(writer, `value`.swatchImage)

        writer.name("swatchVariant")
        this.nullableSwatchVariantAdapter.toJson(writer, `value`.swatchVariant)

        writer.name("swatchPosition")
        this.nullableIntAdapter.toJson(writer, `value`.swatchPosition)

        writer.name("bundleItems")
        this.nullableListOfBundleItemAdapter.toJson(writer, `value`.bundleItems)

        writer.name("type")
        this.nullableTypeAdapter.toJson(writer, `value`.type)

        writer.name("airShippable")
        this.nullableBooleanAdapter.toJson(writer, `value`.airShippable)

        writer.name("applicablePromotions")
        this.nullableListOfApplicablePromotionAdapter.toJson(writer, `value`.applicablePromotions)

        writer.name("fill")
        this.nullableStringAdapter.toJson(writer, `value`.fill)

        writer.name("fillDescriptor")
        this.nullableStringAdapter.toJson(writer, `value`.fillDescriptor)

        writer.name("fillObj")
        this.nullableFillAdapter.toJson(writer, `value`.fillObj)

        writer.name("pricePerQuantity")
        this.nullablePricePerQuantityAdapter.toJson(writer, `value`.pricePerQuantity)

        writer.name("shade")
        this.nullableStringAdapter.toJson(writer, `value`.shade)

        writer.name("tryOnId")
        this.nullableStringAdapter.toJson(writer, `value`.tryOnId)

        writer.name("appearances")
        this.nullableListOfProductAppearanceItemAdapter.toJson(writer, `value`.appearances)

        writer.name("bundleListPriceDiscountAmount")
        this.nullableAmountAdapter.toJson(writer, `value`.bundleListPriceDiscountAmount)

        writer.name("bundleSellPriceDiscountAmount")
        this.nullableAmountAdapter.toJson(writer, `value`.bundleSellPriceDiscountAmount)

        writer.name("bundleListPriceDiscountPercent")
        // Both percent values are written by the BigDecimal adapter that was given to Moshi, so
        // whether they appear as numbers or strings depends on that adapter.
        this.nullableBigDecimalAdapter.toJson(writer, `value`.bundleListPriceDiscountPercent)

        writer.name("bundleSellPriceDiscountPercent")
        this.nullableBigDecimalAdapter.toJson(writer, `value`.bundleSellPriceDiscountPercent)

        writer.name("repeatedShadesAllowed")
        this.nullableBooleanAdapter.toJson(writer, `value`.repeatedShadesAllowed)

        writer.name("customisations")
        this.nullableListOfCustomisationAdapter.toJson(writer, `value`.customisations)

        writer.name("productParent")
        this.nullableProductParentAdapter.toJson(writer, `value`.productParent)

        writer.name("fullSizeSku")
        this.nullableStringAdapter.toJson(writer, `value`.fullSizeSku)

        writer.name("virtualServiceDetails")
        this.nullableVirtualServiceDetailsAdapter.toJson(writer, `value`.virtualServiceDetails)

        writer.name("shortProductName")
        this.nullableStringAdapter.toJson(writer, `value`.shortProductName)

        writer.name("renteRel")
        this.nullableRenteRelAdapter.toJson(writer, `value`.renteRel)

        // Closes the object; between beginObject and endObject the calls must alternate name then
        // value, one pair per property, or the writer throws.
        writer.endObject()
    }
}
