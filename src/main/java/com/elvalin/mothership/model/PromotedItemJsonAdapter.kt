/*
 * Reads and writes PromotedItem as a flat JSON object of fifty keys, handing each value to a Moshi
 * adapter built once in the constructor. fromJson fills one local per key, and each key it meets
 * clears a bit in one of two Int masks. When every key was seen, it calls the primary constructor
 * directly. Otherwise it looks up PromotedItem's defaults-aware constructor by reflection, caches
 * it in constructorRef, and passes the masks so absent keys take their Kotlin defaults. toJson
 * writes the same keys in the same order, reading each property back through the same adapters.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Only the Moshi instance is kept from construction, and only to resolve the per-type adapters
 * below. Resolving them here means the whole graph of nested types is looked up once per adapter
 * instance, not on every read.
 */
class PromotedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotedItem>() {
    /**
     * A key's position in this list is the index selectName returns in fromJson, and that index
     * picks both the when branch and the mask bit. Indexes 0–31 map to bits of mask0 and 32–49 to
     * bits 0–17 of mask1. A key added or moved here must be matched in the when branches, the mask
     * constants, the completion check and the reflective constructor signature.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "subtitle", "previouslyKnownAs", "configurableVersion", "sku", "productClass",
        "href", "badge", "price", "category", "availability", "availableStock", "images",
        "shortVideo", "sellBlockAccordion", "description", "descriptionHeadline", "longDescription",
        "additionalDescription", "ingredients", "applicationTips", "swatchImage", "swatchVariant",
        "swatchPosition", "bundleItems", "type", "airShippable", "applicablePromotions", "fill",
        "fillDescriptor", "fillObj", "pricePerQuantity", "shade", "tryOnId", "appearances",
        "bundleListPriceDiscountAmount", "bundleSellPriceDiscountAmount",
        "bundleListPriceDiscountPercent", "bundleSellPriceDiscountPercent",
        "repeatedShadesAllowed", "customisations", "productParent", "fullSizeSku",
        "virtualServiceDetails", "shortProductName", "renteRel",
        "discountAmount", "discountType", "currencyCode")

    /**
     * One String adapter serves every String-typed key, not only "id"; the third argument is the
     * property name Moshi puts in its error messages. Each adapter from moshi.adapter accepts JSON
     * null and yields Kotlin null, which is why every local in fromJson is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java, emptySet(), "configurableVersion")
    private val nullableAmountContainerAdapter: JsonAdapter<AmountContainer?> = moshi.adapter(AmountContainer::class.java, emptySet(), "price")
    private val nullableAvailabilityAdapter: JsonAdapter<Product.Availability?> = moshi.adapter(Product.Availability::class.java, emptySet(), "availability")
    /**
     * The boxed Integer class is requested so the adapter can return null. It is shared by
     * availableStock and swatchPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "availableStock")
    /**
     * A List is requested with its element type so Moshi builds a list adapter that decodes each
     * element with the Image adapter. A bare List class would lose the element type. The same
     * pattern is used for the other list properties.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")
    private val nullableShortVideoAdapter: JsonAdapter<ShortVideo?> = moshi.adapter(ShortVideo::class.java, emptySet(), "shortVideo")
    private val nullableSellBlockAccordionAdapter: JsonAdapter<SellBlockAccordion?> = moshi.adapter(SellBlockAccordion::class.java, emptySet(), "sellBlockAccordion")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "swatchImage")
    private val nullableSwatchVariantAdapter: JsonAdapter<ProductPreview.SwatchVariant?> = moshi.adapter(ProductPreview.SwatchVariant::class.java, emptySet(), "swatchVariant")
    private val nullableListOfBundleItemAdapter: JsonAdapter<List<BundleItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BundleItem::class.java), emptySet(), "bundleItems")
    private val nullableTypeAdapter: JsonAdapter<Product.Type?> = moshi.adapter(Product.Type::class.java, emptySet(), "type")
    /**
     * Boxed Boolean, shared by airShippable and repeatedShadesAllowed, so a JSON null maps to null
     * rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "airShippable")
    private val nullableListOfApplicablePromotionAdapter: JsonAdapter<List<ApplicablePromotion>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApplicablePromotion::class.java), emptySet(), "applicablePromotions")
    private val nullableFillAdapter: JsonAdapter<Fill?> = moshi.adapter(Fill::class.java, emptySet(), "fillObj")
    private val nullablePricePerQuantityAdapter: JsonAdapter<PricePerQuantity?> = moshi.adapter(PricePerQuantity::class.java, emptySet(), "pricePerQuantity")
    private val nullableListOfProductAppearanceItemAdapter: JsonAdapter<List<ProductAppearanceItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductAppearanceItem::class.java), emptySet(), "appearances")
    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java, emptySet(), "bundleListPriceDiscountAmount")
    /**
     * Shared by both discount-percent keys and by discountAmount, so all three decode as
     * BigDecimal.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "bundleListPriceDiscountPercent")
    private val nullableListOfCustomisationAdapter: JsonAdapter<List<Customisation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Customisation::class.java), emptySet(), "customisations")
    private val nullableProductParentAdapter: JsonAdapter<ProductParent?> = moshi.adapter(ProductParent::class.java, emptySet(), "productParent")
    private val nullableVirtualServiceDetailsAdapter: JsonAdapter<VirtualServiceDetails?> = moshi.adapter(VirtualServiceDetails::class.java, emptySet(), "virtualServiceDetails")
    private val nullableRenteRelAdapter: JsonAdapter<RenteRel?> = moshi.adapter(RenteRel::class.java, emptySet(), "renteRel")

    @Volatile
    private var constructorRef: Constructor<PromotedItem>? = null

    /**
     * Returns a fixed label naming the target type rather than anything built from field values,
     * so it stays cheap when logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PromotedItem)"
    }

    /**
     * The reader must be positioned at the start of a JSON object. A JSON null or a non-object
     * value makes beginObject throw, because this adapter is not wrapped in nullSafe here. Each
     * key is consumed in a single pass, in whatever order it arrives.
     */
    override fun fromJson(reader: JsonReader): PromotedItem {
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
        var discountAmount: BigDecimal? = null
        var discountType: String? = null
        var currencyCode: String? = null
        // Both masks start with every bit set, meaning "not seen". Each recognised key clears its
        // own bit. A key given as an explicit JSON null still clears its bit, so null reaches the
        // object rather than the property's default. A repeated key overwrites the earlier value,
        // and clearing an already-clear bit changes nothing.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the prepared options and returns its index,
            // or -1 when the key is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped. Skipping both the name and the value moves the
                    // reader past the whole value, including nested objects or arrays, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The constant is every bit set except bit 0, so this clears only the "id"
                    // bit. For example, from -1 it leaves 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Branch n clears bit n. Here 0xfffffffd clears bit 1, and the pattern
                    // continues up to index 31.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    previouslyKnownAs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    configurableVersion = nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    productClass = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    price = nullableAmountContainerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    availability = nullableAvailabilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    availableStock = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    images = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    shortVideo = nullableShortVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    sellBlockAccordion = nullableSellBlockAccordionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    descriptionHeadline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    longDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    additionalDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    ingredients = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    applicationTips = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    swatchImage = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    swatchVariant = nullableSwatchVariantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    swatchPosition = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    bundleItems = nullableListOfBundleItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    airShippable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    applicablePromotions = nullableListOfApplicablePromotionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    fill = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    fillDescriptor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    fillObj = nullableFillAdapter.fromJson(reader)
                    // Index 31 uses the sign bit, which is why the constant is 0x7fffffff. Once
                    // all of keys 0–31 have been read, mask0 is exactly 0.
                    mask0 = mask0 and 0x7fffffff.toInt()
                }
                32 -> {
                    pricePerQuantity = nullablePricePerQuantityAdapter.fromJson(reader)
                    // Indexes from 32 onward switch to mask1, restarting at bit 0. Here
                    // pricePerQuantity (index 32) clears mask1 bit 0.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    shade = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    tryOnId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    appearances = nullableListOfProductAppearanceItemAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    bundleListPriceDiscountAmount = nullableAmountAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    bundleSellPriceDiscountAmount = nullableAmountAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    bundleListPriceDiscountPercent = nullableBigDecimalAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    bundleSellPriceDiscountPercent = nullableBigDecimalAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    repeatedShadesAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    customisations = nullableListOfCustomisationAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    productParent = nullableProductParentAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    fullSizeSku = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    virtualServiceDetails = nullableVirtualServiceDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    shortProductName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    renteRel = nullableRenteRelAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    discountAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    discountType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    // currencyCode (index 49) clears bit 17 of mask1, the highest bit any branch
                    // touches. Bits 18–31 of mask1 stay set after every read.
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
            }
        }
        // endObject consumes the closing brace. It must run before returning, so a caller reading
        // this object inside an array or a larger object is left at the next token.
        reader.endObject()
        // This is true only when all fifty keys were present, with nulls counted as present. mask0
        // is fully cleared, and mask1 has its low 18 bits cleared while bits 18–31 keep their
        // initial ones, which is exactly 0xfffc0000. In that case no default is needed and no
        // reflection is used.
        if (mask0 == 0 && mask1 == 0xfffc0000.toInt()) {
            // Every property is passed explicitly, including nulls from JSON nulls, so none of
            // PromotedItem's default values are applied on this path.
            return PromotedItem(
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
                renteRel = renteRel,
                discountAmount = discountAmount,
                discountType = discountType,
                currencyCode = currencyCode
            )
        }
        // This path runs when at least one key was absent. The lookup asks for a constructor
        // taking the fifty property types in declaration order, then two primitive Int masks and
        // the DefaultConstructorMarker class. Generic lists appear only as the raw List class,
        // because the JVM signature drops type arguments. If the lookup fails,
        // getDeclaredConstructor throws NoSuchMethodException out of fromJson.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PromotedItem> = this.constructorRef ?:
        PromotedItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Product::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, AmountContainer::class.java,
            String::class.java, Product.Availability::class.java, Int::class.javaObjectType,
            List::class.java, ShortVideo::class.java, SellBlockAccordion::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Image::class.java,
            ProductPreview.SwatchVariant::class.java, Int::class.javaObjectType, List::class.java,
            Product.Type::class.java, Boolean::class.javaObjectType, List::class.java,
            String::class.java, String::class.java, Fill::class.java,
            PricePerQuantity::class.java, String::class.java, String::class.java, List::class.java,
            Amount::class.java, Amount::class.java, BigDecimal::class.java, BigDecimal::class.java,
            Boolean::class.javaObjectType, List::class.java, ProductParent::class.java,
            String::class.java, VirtualServiceDetails::class.java, String::class.java,
            RenteRel::class.java, BigDecimal::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The constructor is stored only after a successful lookup. Later calls that miss keys
            // reuse it through the elvis above.
            this.constructorRef = it }
        // The two masks are passed through unchanged. For each set bit, the constructor ignores
        // the passed argument and uses that property's default. For example, JSON with only "id"
        // and "price" gives mask0 = 0xfffffdfe and mask1 = -1, so 48 properties take defaults
        // while id and price keep their parsed values. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(id, title, subtitle, previouslyKnownAs,
            configurableVersion, sku, productClass, href, badge, price, category, availability,
            availableStock, images, shortVideo, sellBlockAccordion, description,
            descriptionHeadline, longDescription, additionalDescription, ingredients,
            applicationTips, swatchImage, swatchVariant, swatchPosition, bundleItems, type,
            airShippable, applicablePromotions, fill, fillDescriptor, fillObj, pricePerQuantity,
            shade, tryOnId, appearances, bundleListPriceDiscountAmount,
            bundleSellPriceDiscountAmount, bundleListPriceDiscountPercent,
            bundleSellPriceDiscountPercent, repeatedShadesAllowed, customisations, productParent,
            fullSizeSku, virtualServiceDetails, shortProductName, renteRel, discountAmount,
            discountType, currencyCode, mask0, mask1, null
        )
    }

    /**
     * The value must not be null. Callers that may hold a null PromotedItem need the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: PromotedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifty keys are written in the same order as the options list. A null property still
        // has its name written. With a writer's default settings, Moshi drops that name together
        // with the null; with serializeNulls enabled, the key appears with a JSON null.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("previouslyKnownAs")
        nullableStringAdapter.toJson(writer, value_.previouslyKnownAs)
        writer.name("configurableVersion")
        nullableProductAdapter.toJson(writer, value_.configurableVersion)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("productClass")
        nullableStringAdapter.toJson(writer, value_.productClass)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("price")
        nullableAmountContainerAdapter.toJson(writer, value_.price)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("availability")
        nullableAvailabilityAdapter.toJson(writer, value_.availability)
        writer.name("availableStock")
        nullableIntAdapter.toJson(writer, value_.availableStock)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_.images)
        writer.name("shortVideo")
        nullableShortVideoAdapter.toJson(writer, value_.shortVideo)
        writer.name("sellBlockAccordion")
        nullableSellBlockAccordionAdapter.toJson(writer, value_.sellBlockAccordion)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("descriptionHeadline")
        nullableStringAdapter.toJson(writer, value_.descriptionHeadline)
        writer.name("longDescription")
        nullableStringAdapter.toJson(writer, value_.longDescription)
        writer.name("additionalDescription")
        nullableStringAdapter.toJson(writer, value_.additionalDescription)
        writer.name("ingredients")
        nullableStringAdapter.toJson(writer, value_.ingredients)
        writer.name("applicationTips")
        nullableStringAdapter.toJson(writer, value_.applicationTips)
        writer.name("swatchImage")
        nullableImageAdapter.toJson(writer, value_.swatchImage)
        writer.name("swatchVariant")
        nullableSwatchVariantAdapter.toJson(writer, value_.swatchVariant)
        writer.name("swatchPosition")
        nullableIntAdapter.toJson(writer, value_.swatchPosition)
        writer.name("bundleItems")
        nullableListOfBundleItemAdapter.toJson(writer, value_.bundleItems)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("airShippable")
        nullableBooleanAdapter.toJson(writer, value_.airShippable)
        writer.name("applicablePromotions")
        nullableListOfApplicablePromotionAdapter.toJson(writer, value_.applicablePromotions)
        // "fill" carries the String property, while the Fill object goes under the separate
        // "fillObj" key below. Reading either key back restores only its own property.
        writer.name("fill")
        nullableStringAdapter.toJson(writer, value_.fill)
        writer.name("fillDescriptor")
        nullableStringAdapter.toJson(writer, value_.fillDescriptor)
        writer.name("fillObj")
        nullableFillAdapter.toJson(writer, value_.fillObj)
        writer.name("pricePerQuantity")
        nullablePricePerQuantityAdapter.toJson(writer, value_.pricePerQuantity)
        writer.name("shade")
        nullableStringAdapter.toJson(writer, value_.shade)
        writer.name("tryOnId")
        nullableStringAdapter.toJson(writer, value_.tryOnId)
        writer.name("appearances")
        nullableListOfProductAppearanceItemAdapter.toJson(writer, value_.appearances)
        writer.name("bundleListPriceDiscountAmount")
        nullableAmountAdapter.toJson(writer, value_.bundleListPriceDiscountAmount)
        writer.name("bundleSellPriceDiscountAmount")
        nullableAmountAdapter.toJson(writer, value_.bundleSellPriceDiscountAmount)
        writer.name("bundleListPriceDiscountPercent")
        nullableBigDecimalAdapter.toJson(writer, value_.bundleListPriceDiscountPercent)
        writer.name("bundleSellPriceDiscountPercent")
        nullableBigDecimalAdapter.toJson(writer, value_.bundleSellPriceDiscountPercent)
        writer.name("repeatedShadesAllowed")
        nullableBooleanAdapter.toJson(writer, value_.repeatedShadesAllowed)
        writer.name("customisations")
        nullableListOfCustomisationAdapter.toJson(writer, value_.customisations)
        writer.name("productParent")
        nullableProductParentAdapter.toJson(writer, value_.productParent)
        writer.name("fullSizeSku")
        nullableStringAdapter.toJson(writer, value_.fullSizeSku)
        writer.name("virtualServiceDetails")
        nullableVirtualServiceDetailsAdapter.toJson(writer, value_.virtualServiceDetails)
        writer.name("shortProductName")
        nullableStringAdapter.toJson(writer, value_.shortProductName)
        // renteRel is written through the same adapter fromJson uses for it, so whatever shape
        // that adapter produces is read back unchanged.
        writer.name("renteRel")
        nullableRenteRelAdapter.toJson(writer, value_.renteRel)
        writer.name("discountAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.discountAmount)
        writer.name("discountType")
        nullableStringAdapter.toJson(writer, value_.discountType)
        writer.name("currencyCode")
        nullableStringAdapter.toJson(writer, value_.currencyCode)
        // This closes the object opened at the start. It must pair with beginObject, or the writer
        // rejects further output at this nesting level.
        writer.endObject()
    }
}
