/*
 * Reads and writes SkinReaderProductCreamsResponse as a JSON object with the keys contentViewId
 * and product. The product value goes to the Product adapter taken from the same Moshi instance.
 * fromJson tracks in a bitmask which keys appeared and uses it to choose between the plain
 * constructor and a cached defaults constructor found by reflection. toJson always writes both
 * names in the same order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkinReaderProductCreamsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SkinReaderProductCreamsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("contentViewId",
      "product")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contentViewId")

  private val nullableProductAdapter: JsonAdapter<Product?> =
      moshi.adapter(Product::class.java, emptySet(), "product")

  @Volatile
  private var constructorRef: Constructor<SkinReaderProductCreamsResponse>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SkinReaderProductCreamsResponse").append(')') }

  override fun fromJson(reader: JsonReader): SkinReaderProductCreamsResponse {
    var contentViewId: String? = null
    var product: Product? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there, and
      // that key's name and value are then skipped.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still clears the bit, so an explicit null counts as present. A
          // repeated key overwrites the earlier value.
          contentViewId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          product = nullableProductAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SkinReaderProductCreamsResponse(
          contentViewId = contentViewId,
          product = product
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression", "USELESS_CAST")
      val localConstructor = this.constructorRef ?:
          SkinReaderProductCreamsResponse::class.java.getDeclaredConstructor(String::class.java,
          Product::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor
          .newInstance(
          contentViewId, // contentViewId
          product, // product
          _mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null. Whether null fields appear in the
   * output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SkinReaderProductCreamsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentViewId")
    nullableStringAdapter.toJson(writer, value_.contentViewId)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
