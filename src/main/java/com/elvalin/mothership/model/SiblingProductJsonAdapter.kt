/*
 * Converts SiblingProduct to and from JSON objects through Moshi, with one delegate adapter for
 * each field type. Reading fills 29 local variables keyed by the names in options and uses a bit
 * mask to record which keys actually appeared. If every key appeared, the object is built with its
 * normal constructor. Otherwise the Kotlin defaults constructor is found by reflection, cached in
 * constructorRef, and given the mask so that missing fields get their declared defaults. Writing
 * emits every field under its JSON name in one fixed order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Takes the Moshi instance only during construction, to resolve the delegate adapters once; after
 * that, each parse or write uses the stored adapters and the cached constructor.
 */
public class SiblingProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SiblingProduct>() {
  /**
   * Starts null and is filled by the first parse that lacks at least one key. Volatile makes a
   * stored constructor visible to other threads; two threads may both look it up and store
   * equivalent results.
   */
  @Volatile
  private var constructorRef: Constructor<SiblingProduct>? = null

  /**
   * The position of each name here is the index that selectName returns, and fromJson's branches
   * and mask bits depend on that order. Reordering or inserting a name without updating those
   * branches would put values into the wrong fields. The JSON key "category" lands in the local
   * category_.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineItemId", "title", "subtitle",
      "previouslyKnownAs", "id", "preSelected", "sku", "href", "description", "category",
      "swatchImage", "image", "images", "availability", "availableStock", "type", "swatchPosition",
      "fill", "fillDescriptor", "fillObj", "pricePerQuantity", "shade", "tryOnId", "shadeVariant",
      "price", "appearances", "priceAdjustment", "productClass", "content")

  /**
   * This one adapter serves every String field (lineItemId, title, sku, shade and others),
   * although it is labelled with lineItemId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "lineItemId")

  /**
   * The boxed Boolean class makes Moshi treat the value as possibly null, which fits the nullable
   * preSelected property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "preSelected")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
      emptySet(), "swatchImage")

  /**
   * The List type is built with Types.newParameterizedType so that Moshi chooses its element
   * adapter from Image rather than from the raw List class.
   */
  private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
      moshi.adapter<List<Image>?>(Types.newParameterizedType(List::class.java, Image::class.java),
      emptySet(), "images")

  private val nullableAvailabilityAdapter: JsonAdapter<Product.Availability?> =
      moshi.adapter<Product.Availability?>(Product.Availability::class.java, emptySet(),
      "availability")

  /**
   * This adapter is shared by availableStock and swatchPosition; the boxed Int type lets both hold
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "availableStock")

  private val nullableTypeAdapter: JsonAdapter<ProductPreview.Type?> =
      moshi.adapter<ProductPreview.Type?>(ProductPreview.Type::class.java, emptySet(), "type")

  private val nullableFillAdapter: JsonAdapter<Fill?> = moshi.adapter<Fill?>(Fill::class.java,
      emptySet(), "fillObj")

  private val nullablePricePerQuantityAdapter: JsonAdapter<PricePerQuantity?> =
      moshi.adapter<PricePerQuantity?>(PricePerQuantity::class.java, emptySet(),
      "pricePerQuantity")

  private val nullableShadeVariantAdapter: JsonAdapter<SiblingProduct.ShadeVariant?> =
      moshi.adapter<SiblingProduct.ShadeVariant?>(SiblingProduct.ShadeVariant::class.java,
      emptySet(), "shadeVariant")

  private val nullableAmountContainerAdapter: JsonAdapter<AmountContainer?> =
      moshi.adapter<AmountContainer?>(AmountContainer::class.java, emptySet(), "price")

  private val nullableListOfProductAppearanceItemAdapter: JsonAdapter<List<ProductAppearanceItem>?>
      = moshi.adapter<List<ProductAppearanceItem>?>(Types.newParameterizedType(List::class.java,
      ProductAppearanceItem::class.java), emptySet(), "appearances")

  private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter<Amount?>(Amount::class.java,
      emptySet(), "priceAdjustment")

  private val nullableProductContentAdapter: JsonAdapter<ProductContent?> =
      moshi.adapter<ProductContent?>(ProductContent::class.java, emptySet(), "content")

  /**
   * Returns a fixed label naming the adapter and its model type; the capacity of 36 is only an
   * initial size for the builder.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SiblingProduct").append(')') }

  /**
   * Reads one JSON object and builds a SiblingProduct from it. A key that appears with an explicit
   * null still counts as present, so null is passed instead of the property's default. When a key
   * appears twice, the later value wins.
   */
  public override fun fromJson(reader: JsonReader): SiblingProduct {
      var lineItemId: String? = null
      var title: String? = null
      var subtitle: String? = null
      var previouslyKnownAs: String? = null
      var id: String? = null
      var preSelected: Boolean? = null
      var sku: String? = null
      var href: String? = null
      var description: String? = null
      var category_: String? = null
      var swatchImage: Image? = null
      var image: Image? = null
      var images: List<Image>? = null
      var availability: Product.Availability? = null
      var availableStock: Int? = null
      var type: ProductPreview.Type? = null
      var swatchPosition: Int? = null
      var fill: String? = null
      var fillDescriptor: String? = null
      var fillObj: Fill? = null
      var pricePerQuantity: PricePerQuantity? = null
      var shade: String? = null
      var tryOnId: String? = null
      var shadeVariant: SiblingProduct.ShadeVariant? = null
      var price: AmountContainer? = null
      var appearances: List<ProductAppearanceItem>? = null
      var priceAdjustment: Amount? = null
      var productClass: String? = null
      var content: ProductContent? = null
      // Starts with all 32 bits set; bit i stands for options index i, and a bit is cleared once
      // its key has been read. A set bit therefore means the key was absent and that parameter
      // should take its default.
      var `mask0`: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // Returns the index of the current name in options, or -1 when the name is not one of
        // them.
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // The value must be consumed along with the name; without it the reader would stay on
            // that value and the next selectName call would misread the stream.
            reader.skipValue()
          }
          0 -> {
            lineItemId = nullableStringAdapter.fromJson(reader)
            // Each mask is the complement of 1 shl index. Here 0xfffffffe clears bit 0. Reading
            // only "title" leaves the mask at 0xfffffffd, which clears bit 1 and no other.
            `mask0` = `mask0` and 0xfffffffe.toInt()
          }
          1 -> {
            title = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffffffd.toInt()
          }
          2 -> {
            subtitle = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffffffb.toInt()
          }
          3 -> {
            previouslyKnownAs = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffffff7.toInt()
          }
          4 -> {
            id = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffffffef.toInt()
          }
          5 -> {
            preSelected = nullableBooleanAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffffffdf.toInt()
          }
          6 -> {
            sku = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffffffbf.toInt()
          }
          7 -> {
            href = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffffff7f.toInt()
          }
          8 -> {
            description = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffffeff.toInt()
          }
          9 -> {
            category_ = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffffdff.toInt()
          }
          10 -> {
            swatchImage = nullableImageAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffffbff.toInt()
          }
          11 -> {
            image = nullableImageAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffff7ff.toInt()
          }
          12 -> {
            images = nullableListOfImageAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffffefff.toInt()
          }
          13 -> {
            availability = nullableAvailabilityAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffffdfff.toInt()
          }
          14 -> {
            availableStock = nullableIntAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffffbfff.toInt()
          }
          15 -> {
            type = nullableTypeAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffff7fff.toInt()
          }
          16 -> {
            // swatchPosition is index 16, so 0xfffeffff clears bit 16. It uses the same Int
            // adapter as availableStock but clears its own bit.
            swatchPosition = nullableIntAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffeffff.toInt()
          }
          17 -> {
            fill = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffdffff.toInt()
          }
          18 -> {
            fillDescriptor = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfffbffff.toInt()
          }
          19 -> {
            fillObj = nullableFillAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfff7ffff.toInt()
          }
          20 -> {
            pricePerQuantity = nullablePricePerQuantityAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffefffff.toInt()
          }
          21 -> {
            shade = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffdfffff.toInt()
          }
          22 -> {
            tryOnId = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xffbfffff.toInt()
          }
          23 -> {
            shadeVariant = nullableShadeVariantAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xff7fffff.toInt()
          }
          24 -> {
            price = nullableAmountContainerAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfeffffff.toInt()
          }
          25 -> {
            appearances = nullableListOfProductAppearanceItemAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfdffffff.toInt()
          }
          26 -> {
            priceAdjustment = nullableAmountAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xfbffffff.toInt()
          }
          27 -> {
            productClass = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and 0xf7ffffff.toInt()
          }
          28 -> {
            content = nullableProductContentAdapter.fromJson(reader)
            // content is the last index, 28. Bits 29 to 31 are never cleared, so a complete object
            // leaves exactly 0xe0000000.
            `mask0` = `mask0` and 0xefffffff.toInt()
          }
          else -> { }
        }
      }
      reader.endObject()
      // Equality holds only when all 29 keys were read. One missing key, for example "sku" (bit
      // 6), gives 0xe0000040, and that sends the parse to the reflective branch.
      return if (`mask0` == 0xe0000000.toInt()) {
        // All parameters have defaults applied already.
        @Suppress("UNCHECKED_CAST")
        SiblingProduct(
          lineItemId = lineItemId,
          title = title,
          subtitle = subtitle,
          previouslyKnownAs = previouslyKnownAs,
          id = id,
          preSelected = preSelected,
          sku = sku,
          href = href,
          description = description,
          category = category_,
          swatchImage = swatchImage,
          image = image,
          images = images,
          availability = availability,
          availableStock = availableStock,
          type = type,
          swatchPosition = swatchPosition,
          fill = fill,
          fillDescriptor = fillDescriptor,
          fillObj = fillObj,
          pricePerQuantity = pricePerQuantity,
          shade = shade,
          tryOnId = tryOnId,
          shadeVariant = shadeVariant,
          price = price,
          appearances = appearances,
          priceAdjustment = priceAdjustment,
          productClass = productClass,
          content = content
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SiblingProduct> = this.constructorRef ?:
            SiblingProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Image::class.java, Image::class.java, List::class.java, Product.Availability::class.java,
            Int::class.javaObjectType, ProductPreview.Type::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, Fill::class.java, PricePerQuantity::class.java,
            String::class.java, String::class.java, SiblingProduct.ShadeVariant::class.java,
            AmountContainer::class.java, List::class.java, Amount::class.java, String::class.java,
            ProductContent::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also {
          // The constructor is cached so later parses skip the reflective lookup. Its signature is
          // the 29 property types in declaration order, then a primitive int for the mask and a
          // DefaultConstructorMarker.
          this.constructorRef = it
        }
        // Arguments must follow the constructor's parameter order. The mask tells the synthetic
        // constructor which parameters to replace with defaults, and the trailing marker is passed
        // as null. Values for absent keys are still null here, and the constructor ignores them.
        localConstructor.newInstance(
          /*  0 */lineItemId,
          /*  1 */title,
          /*  2 */subtitle,
          /*  3 */previouslyKnownAs,
          /*  4 */id,
          /*  5 */preSelected,
          /*  6 */sku,
          /*  7 */href,
          /*  8 */description,
          /*  9 */category_,
          /* 10 */swatchImage,
          /* 11 */image,
          /* 12 */images,
          /* 13 */availability,
          /* 14 */availableStock,
          /* 15 */type,
          /* 16 */swatchPosition,
          /* 17 */fill,
          /* 18 */fillDescriptor,
          /* 19 */fillObj,
          /* 20 */pricePerQuantity,
          /* 21 */shade,
          /* 22 */tryOnId,
          /* 23 */shadeVariant,
          /* 24 */price,
          /* 25 */appearances,
          /* 26 */priceAdjustment,
          /* 27 */productClass,
          /* 28 */content,
          /* 29 */`mask0`,
          /* 30 */null
        )
      }
    }

  /**
   * Writes a non-null SiblingProduct as one JSON object and delegates each value to the same
   * adapters that fromJson uses, so the two directions share formats.
   */
  public override fun toJson(writer: JsonWriter, value_: SiblingProduct?) {
      if (value_ == null) {
          // A null top-level value is rejected here; nullable top-level writing has to go through
          // nullSafe(), as the message says.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // All 29 names are written in options order whatever their values. When a property is null,
      // the delegate writes a JSON null, and whether that name and value are kept or dropped
      // depends on the writer's serializeNulls setting.
      writer.name("lineItemId")
      nullableStringAdapter.toJson(writer, value_.lineItemId)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("subtitle")
      nullableStringAdapter.toJson(writer, value_.subtitle)
      writer.name("previouslyKnownAs")
      nullableStringAdapter.toJson(writer, value_.previouslyKnownAs)
      writer.name("id")
      nullableStringAdapter.toJson(writer, value_.id)
      writer.name("preSelected")
      nullableBooleanAdapter.toJson(writer, value_.preSelected)
      writer.name("sku")
      nullableStringAdapter.toJson(writer, value_.sku)
      writer.name("href")
      nullableStringAdapter.toJson(writer, value_.href)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value_.description)
      writer.name("category")
      nullableStringAdapter.toJson(writer, value_.category)
      writer.name("swatchImage")
      nullableImageAdapter.toJson(writer, value_.swatchImage)
      writer.name("image")
      nullableImageAdapter.toJson(writer, value_.image)
      writer.name("images")
      nullableListOfImageAdapter.toJson(writer, value_.images)
      writer.name("availability")
      nullableAvailabilityAdapter.toJson(writer, value_.availability)
      writer.name("availableStock")
      nullableIntAdapter.toJson(writer, value_.availableStock)
      writer.name("type")
      nullableTypeAdapter.toJson(writer, value_.type)
      writer.name("swatchPosition")
      nullableIntAdapter.toJson(writer, value_.swatchPosition)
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
      writer.name("shadeVariant")
      nullableShadeVariantAdapter.toJson(writer, value_.shadeVariant)
      writer.name("price")
      nullableAmountContainerAdapter.toJson(writer, value_.price)
      writer.name("appearances")
      nullableListOfProductAppearanceItemAdapter.toJson(writer, value_.appearances)
      writer.name("priceAdjustment")
      nullableAmountAdapter.toJson(writer, value_.priceAdjustment)
      writer.name("productClass")
      nullableStringAdapter.toJson(writer, value_.productClass)
      writer.name("content")
      nullableProductContentAdapter.toJson(writer, value_.content)
      writer.endObject()
  }
}
