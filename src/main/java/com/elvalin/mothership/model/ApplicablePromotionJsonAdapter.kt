/*
 * Converts ApplicablePromotion to and from JSON objects with Moshi. fromJson reads keys in any
 * order, using the options table to map each known name to an index and skipping unknown names
 * with their values, while a bit mask records which of the four fields appeared. When all four
 * appeared the primary constructor is called; otherwise the synthetic defaults constructor, cached
 * after its first lookup, fills the missing fields from their defaults. toJson writes the four
 * fields in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ApplicablePromotionJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicablePromotion>() {

  /**
   * Name order fixes the indices returned by selectName: 0 title, 1 description, 2 promotionType,
   * 3 products.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "promotionType", "products")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfPromotedItemAdapter: JsonAdapter<List<PromotedItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotedItem::class.java),
      emptySet(), "products")

  /**
   * Cached defaults constructor; volatile so a lookup made on one thread is seen by others, and a
   * race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApplicablePromotion>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApplicablePromotion)"

  override fun fromJson(reader: JsonReader): ApplicablePromotion {
    var title: String? = null
    var description: String? = null
    var promotionType: String? = null
    var products: List<PromotedItem>? = null
    // All bits start set; reading field n clears bit n, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          promotionType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          products = nullableListOfPromotedItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only title gives mask 0xfffffffe, so bits 1 to 3 stay set and the
    // defaults constructor supplies description, promotionType and products.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ApplicablePromotion(
          title = title,
          description = description,
          promotionType = promotionType,
          products = products
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApplicablePromotion> = this.constructorRef ?:
          ApplicablePromotion::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          description,
          promotionType,
          products,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApplicablePromotion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("promotionType")
    nullableStringAdapter.toJson(writer, value_.promotionType)
    writer.name("products")
    nullableListOfPromotedItemAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
