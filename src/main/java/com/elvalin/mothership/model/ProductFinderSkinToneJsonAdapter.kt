/*
 * Converts a ProductFinderSkinTone to and from a JSON object with five keys. Three string fields
 * share one adapter, and shade and image use their own. fromJson reads keys in any order and
 * tracks the ones seen in a bit mask. It builds the result directly when all five appear, and
 * otherwise through a cached reflective constructor that applies defaults. toJson always writes
 * the five keys in declaration order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ProductFinderSkinToneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductFinderSkinTone>() {
  /**
   * selectName returns indexes in this order, and the when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "shade", "backgroundColor", "image", "description")

  /**
   * This one String adapter serves title, backgroundColor and description. The "title" argument
   * only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "shade")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<ProductFinderSkinTone>? = null

  override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(ProductFinderSkinTone)") }

  override fun fromJson(reader: JsonReader): ProductFinderSkinTone {
    var title: String? = null
    var shade: BigDecimal? = null
    var backgroundColor: String? = null
    var image: Image? = null
    var description: String? = null
    // Each present key clears its own bit. A bit that stays set marks a field that should take its
    // constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed along with their value, so the reader lands on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null clears the bit just as a real value does. A repeated key keeps its last
          // value.
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shade = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          image = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are cleared, so every key arrived. With only title and
    // image present, mask0 is 0xfffffff6, leaving shade, backgroundColor and description at their
    // defaults. Because every default is null, that result matches a direct call with those fields
    // null.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductFinderSkinTone(
          title = title,
          shade = shade,
          backgroundColor = backgroundColor,
          image = image,
          description = description
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ProductFinderSkinTone> = this.constructorRef ?:
          ProductFinderSkinTone::class.java.getDeclaredConstructor(String::class.java,
          BigDecimal::class.java, String::class.java, Image::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The argument order must match the parameter types looked up above, with the mask in the
      // Int slot and null for the marker.
      return localConstructor.newInstance(title, shade, backgroundColor, image, description,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductFinderSkinTone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null-valued fields are still passed to their adapters; the writer's serializeNulls setting
    // decides whether their keys are emitted.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("shade")
    nullableBigDecimalAdapter.toJson(writer, value_.shade)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
