/*
 * Converts ProductPreview objects to and from JSON using Moshi, keeping one delegate adapter per
 * field type that the Moshi instance supplies at construction. fromJson walks the object's keys,
 * hands each recognised key to its delegate, and records in a 32-bit mask which of the 32
 * properties were present. When every property was present, it calls the ordinary constructor.
 * Otherwise it passes the mask to Kotlin's synthetic defaults constructor, which is found once by
 * reflection and cached in constructorRef. toJson writes all 32 properties back under the same
 * names and in the same order as the options list.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Apart from the cached constructor, the adapter keeps no state between calls, so one instance can
 * serve repeated fromJson and toJson calls.
 */
class ProductPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPreview>() {
  /**
   * Each name's position here is the case number that fromJson matches on and the bit it clears in
   * mask0. Reordering, inserting or removing a name means renumbering those cases and masks
   * together: id is 0, price is 8 and scentEvolution is 31.
   */
  private val options: Options = Options.of("id", "sku", "title", "subtitle",
      "previouslyKnownAs", "description", "cardDescription", "category", "price", "badge", "href",
      "image", "rollOverImage", "availability", "availableStock", "type", "swatchVariant",
      "swatchPosition", "swatchImage", "productParent", "reviewSummary", "routineSubheading",
      "virtualServiceDetails", "productClass", "subscriptionsPrices", "focusAreaImages",
      "appearances", "productBenefits", "theme", "wikiParfumId", "productDifferentiator",
      "scentEvolution")

  /**
   * One String adapter is shared by every String property (id, sku, title, badge, href,
   * productClass and others); the "id" argument is only the field name passed to Moshi when it
   * builds the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableAmountContainerAdapter: JsonAdapter<AmountContainer?> =
      moshi.adapter(AmountContainer::class.java, emptySet(), "price")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val nullableAvailabilityAdapter: JsonAdapter<ProductPreview.Availability?> =
      moshi.adapter(ProductPreview.Availability::class.java, emptySet(), "availability")

  /**
   * Requested with the boxed Integer class because availableStock and swatchPosition are nullable
   * Int properties; both properties share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "availableStock")

  private val nullableTypeAdapter: JsonAdapter<ProductPreview.Type?> =
      moshi.adapter(ProductPreview.Type::class.java, emptySet(), "type")

  private val nullableSwatchVariantAdapter: JsonAdapter<ProductPreview.SwatchVariant?> =
      moshi.adapter(ProductPreview.SwatchVariant::class.java, emptySet(), "swatchVariant")

  private val nullableProductParentAdapter: JsonAdapter<ProductParent?> =
      moshi.adapter(ProductParent::class.java, emptySet(), "productParent")

  private val nullableProductReviewSummaryAdapter: JsonAdapter<ProductReviewSummary?> =
      moshi.adapter(ProductReviewSummary::class.java, emptySet(), "reviewSummary")

  private val nullableVirtualServiceDetailsAdapter: JsonAdapter<VirtualServiceDetails?> =
      moshi.adapter(VirtualServiceDetails::class.java, emptySet(), "virtualServiceDetails")

  /**
   * The element type is given through Types.newParameterizedType so Moshi builds a list adapter
   * that decodes each element as SubscriptionsPrice; a bare List class would carry no element
   * type.
   */
  private val nullableListOfSubscriptionsPriceAdapter:
      JsonAdapter<List<SubscriptionsPrice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionsPrice::class.java),
      emptySet(), "subscriptionsPrices")

  private val nullableListOfFocusImageAdapter: JsonAdapter<List<FocusImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FocusImage::class.java),
      emptySet(), "focusAreaImages")

  private val nullableListOfProductAppearanceItemAdapter: JsonAdapter<List<ProductAppearanceItem>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductAppearanceItem::class.java),
      emptySet(), "appearances")

  private val nullableIconListAdapter: JsonAdapter<IconList?> =
      moshi.adapter(IconList::class.java, emptySet(), "productBenefits")

  private val nullableThemeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java,
      emptySet(), "theme")

  private val nullableScentEvolutionAdapter: JsonAdapter<ScentEvolution?> =
      moshi.adapter(ScentEvolution::class.java, emptySet(), "scentEvolution")

  @Volatile
  private var constructorRef: Constructor<ProductPreview>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductPreview)"

  /**
   * Each property starts as null, so an absent key and a key present with JSON null hold the same
   * local value. Only mask0 tells them apart, which lets absent keys take the constructor default
   * while explicit nulls stay null.
   */
  override fun fromJson(reader: JsonReader): ProductPreview {
    var id: String? = null
    var sku: String? = null
    var title: String? = null
    var subtitle: String? = null
    var previouslyKnownAs: String? = null
    var description: String? = null
    var cardDescription: String? = null
    var category: String? = null
    var price: AmountContainer? = null
    var badge: String? = null
    var href: String? = null
    var image: Image? = null
    var rollOverImage: Image? = null
    var availability: ProductPreview.Availability? = null
    var availableStock: Int? = null
    var type: ProductPreview.Type? = null
    var swatchVariant: ProductPreview.SwatchVariant? = null
    var swatchPosition: Int? = null
    var swatchImage: Image? = null
    var productParent: ProductParent? = null
    var reviewSummary: ProductReviewSummary? = null
    var routineSubheading: String? = null
    var virtualServiceDetails: VirtualServiceDetails? = null
    var productClass: String? = null
    var subscriptionsPrices: List<SubscriptionsPrice>? = null
    var focusAreaImages: List<FocusImage>? = null
    var appearances: List<ProductAppearanceItem>? = null
    var productBenefits: IconList? = null
    var theme: Theme? = null
    var wikiParfumId: String? = null
    var productDifferentiator: String? = null
    var scentEvolution: ScentEvolution? = null
    // A set bit marks a field that was absent and takes the constructor's default value.
    var mask0 = -1
    reader.b()
    while (reader.g()) {
      // Cases 0 to 31 are the indices of the names in options. Each case reads the value with the
      // delegate for that property and clears bit n of mask0. A repeated key is read again and
      // overwrites the earlier value, and its bit is already clear.
      when (reader.s(options)) {
        -1 -> {
          // The -1 branch assigns no property and leaves mask0 as it was, so nothing handled here
          // reaches the constructor.
          reader.u()
          reader.v()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks id as supplied. 0xfffffffe is ~1, and .toInt() is needed because
          // the hex literal exceeds Int.MAX_VALUE and is therefore typed as Long.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sku = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          previouslyKnownAs = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          cardDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          price = nullableAmountContainerAdapter.fromJson(reader)
          // Bit 8: 0xfffffeff is ~(1 shl 8). If only id and price arrive, mask0 ends as -1 and ~1
          // and ~0x100 = 0xfffffefe, so the other 30 properties take their defaults.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          badge = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          rollOverImage = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          availability = nullableAvailabilityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          availableStock = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          swatchVariant = nullableSwatchVariantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          swatchPosition = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          swatchImage = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          productParent = nullableProductParentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          reviewSummary = nullableProductReviewSummaryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          routineSubheading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          virtualServiceDetails = nullableVirtualServiceDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          productClass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          subscriptionsPrices = nullableListOfSubscriptionsPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          focusAreaImages = nullableListOfFocusImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          appearances = nullableListOfProductAppearanceItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          productBenefits = nullableIconListAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          theme = nullableThemeAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          wikiParfumId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          productDifferentiator = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          scentEvolution = nullableScentEvolutionAdapter.fromJson(reader)
          // Bit 31 is the sign bit. 0x7fffffff already fits in Int, so no conversion is needed,
          // and with 32 properties the mask uses every bit of the Int.
          mask0 = mask0 and 0x7fffffff
        }
      }
    }
    reader.d()
    // Zero means all 32 keys were seen, even if some held null. No default is then needed, so the
    // primary constructor is called directly without reflection.
    if (mask0 == 0x0) {
      return ProductPreview(
        id = id,
        sku = sku,
        title = title,
        subtitle = subtitle,
        previouslyKnownAs = previouslyKnownAs,
        description = description,
        cardDescription = cardDescription,
        category = category,
        price = price,
        badge = badge,
        href = href,
        image = image,
        rollOverImage = rollOverImage,
        availability = availability,
        availableStock = availableStock,
        type = type,
        swatchVariant = swatchVariant,
        swatchPosition = swatchPosition,
        swatchImage = swatchImage,
        productParent = productParent,
        reviewSummary = reviewSummary,
        routineSubheading = routineSubheading,
        virtualServiceDetails = virtualServiceDetails,
        productClass = productClass,
        subscriptionsPrices = subscriptionsPrices,
        focusAreaImages = focusAreaImages,
        appearances = appearances,
        productBenefits = productBenefits,
        theme = theme,
        wikiParfumId = wikiParfumId,
        productDifferentiator = productDifferentiator,
        scentEvolution = scentEvolution
      )
    }
    else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<ProductPreview>? = this.constructorRef
      // The cached field is read once into a local so that the null check and the call below use
      // the same reference.
      if (localConstructor == null) {
        // The signature is the 32 property types in declaration order, followed by the Int mask
        // and the DefaultConstructorMarker that Kotlin appends to a constructor with default
        // arguments. Lists appear as raw List because generics are erased, and the two Int? fields
        // use the boxed class while the mask uses the primitive type.
        val paramTypes: Array<Class<*>?> = arrayOf<Class<*>?>(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          AmountContainer::class.java,
          String::class.java,
          String::class.java,
          Image::class.java,
          Image::class.java,
          ProductPreview.Availability::class.java,
          Int::class.javaObjectType,
          ProductPreview.Type::class.java,
          ProductPreview.SwatchVariant::class.java,
          Int::class.javaObjectType,
          Image::class.java,
          ProductParent::class.java,
          ProductReviewSummary::class.java,
          String::class.java,
          VirtualServiceDetails::class.java,
          String::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          IconList::class.java,
          Theme::class.java,
          String::class.java,
          String::class.java,
          ScentEvolution::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        localConstructor = ProductPreview::class.java.getDeclaredConstructor(*paramTypes).also{
            constructorRef = it }
      }
      // Arguments follow the same order as paramTypes; mask0 tells the constructor which
      // parameters to replace with defaults, and the marker slot is passed null.
      return localConstructor.newInstance(
        id,
        sku,
        title,
        subtitle,
        previouslyKnownAs,
        description,
        cardDescription,
        category,
        price,
        badge,
        href,
        image,
        rollOverImage,
        availability,
        availableStock,
        type,
        swatchVariant,
        swatchPosition,
        swatchImage,
        productParent,
        reviewSummary,
        routineSubheading,
        virtualServiceDetails,
        productClass,
        subscriptionsPrices,
        focusAreaImages,
        appearances,
        productBenefits,
        theme,
        wikiParfumId,
        productDifferentiator,
        scentEvolution,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all 32 keys unconditionally and gives each value to the same adapter fromJson uses, so
   * output read back by fromJson sees every key and leaves mask0 at 0.
   */
  override fun toJson(writer: JsonWriter, value_: ProductPreview?) {
    // A null top-level value is rejected instead of written, so this adapter alone cannot
    // serialise an absent ProductPreview.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    // Key names and their order mirror options, so renaming a property means changing it here, in
    // options and in fromJson together.
    writer.h("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.h("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.h("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.h("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.h("previouslyKnownAs")
    nullableStringAdapter.toJson(writer, value_.previouslyKnownAs)
    writer.h("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.h("cardDescription")
    nullableStringAdapter.toJson(writer, value_.cardDescription)
    writer.h("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.h("price")
    nullableAmountContainerAdapter.toJson(writer, value_.price)
    writer.h("badge")
    nullableStringAdapter.toJson(writer, value_.badge)
    writer.h("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.h("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.h("rollOverImage")
    nullableImageAdapter.toJson(writer, value_.rollOverImage)
    writer.h("availability")
    nullableAvailabilityAdapter.toJson(writer, value_.availability)
    writer.h("availableStock")
    nullableIntAdapter.toJson(writer, value_.availableStock)
    writer.h("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.h("swatchVariant")
    nullableSwatchVariantAdapter.toJson(writer, value_.swatchVariant)
    writer.h("swatchPosition")
    nullableIntAdapter.toJson(writer, value_.swatchPosition)
    writer.h("swatchImage")
    nullableImageAdapter.toJson(writer, value_.swatchImage)
    writer.h("productParent")
    nullableProductParentAdapter.toJson(writer, value_.productParent)
    writer.h("reviewSummary")
    nullableProductReviewSummaryAdapter.toJson(writer, value_.reviewSummary)
    writer.h("routineSubheading")
    nullableStringAdapter.toJson(writer, value_.routineSubheading)
    writer.h("virtualServiceDetails")
    nullableVirtualServiceDetailsAdapter.toJson(writer, value_.virtualServiceDetails)
    writer.h("productClass")
    nullableStringAdapter.toJson(writer, value_.productClass)
    writer.h("subscriptionsPrices")
    nullableListOfSubscriptionsPriceAdapter.toJson(writer, value_.subscriptionsPrices)
    writer.h("focusAreaImages")
    nullableListOfFocusImageAdapter.toJson(writer, value_.focusAreaImages)
    writer.h("appearances")
    nullableListOfProductAppearanceItemAdapter.toJson(writer, value_.appearances)
    writer.h("productBenefits")
    nullableIconListAdapter.toJson(writer, value_.productBenefits)
    writer.h("theme")
    nullableThemeAdapter.toJson(writer, value_.theme)
    writer.h("wikiParfumId")
    nullableStringAdapter.toJson(writer, value_.wikiParfumId)
    writer.h("productDifferentiator")
    nullableStringAdapter.toJson(writer, value_.productDifferentiator)
    writer.h("scentEvolution")
    nullableScentEvolutionAdapter.toJson(writer, value_.scentEvolution)
    writer.f()
  }
}
