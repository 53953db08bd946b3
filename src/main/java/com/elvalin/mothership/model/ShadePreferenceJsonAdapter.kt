/*
 * Maps ShadePreference to and from a JSON object with Moshi. A nullable String adapter handles
 * shade, and a ProductPreview adapter taken from the same Moshi instance handles product. fromJson
 * tracks the keys it sees in a bit mask and picks a constructor from that mask. toJson always
 * writes shade, then product.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShadePreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<ShadePreference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shade", "product")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "shade")

  /**
   * The nested product object is decoded by whatever adapter Moshi supplies for ProductPreview.
   */
  private val nullableProductPreviewAdapter: JsonAdapter<ProductPreview?> =
    moshi.adapter(ProductPreview::class.java, emptySet(), "product")

  @Volatile
  private var constructorRef: Constructor<ShadePreference>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ShadePreference)") }

  override fun fromJson(reader: JsonReader): ShadePreference {
    reader.beginObject()
    var shade: String? = null
    var product: ProductPreview? = null
    // Each bit still set marks a property that was absent and takes its default value.
    var mask = -1
    // A key that appears twice is read twice, so the later value wins. Its mask bit simply stays
    // cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shade = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          product = nullableProductPreviewAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -4 means both keys were read, so no default is needed. Otherwise the mask's set
    // bits, such as bit 1 when only shade is present (mask -2), tell the cached constructor which
    // parameters take their declared defaults.
    if (mask == -4) {
      return ShadePreference(shade, product)
    }
    val localConstructor: Constructor<ShadePreference> = this.constructorRef
      ?: ShadePreference::class.java.getDeclaredConstructor(
        String::class.java,
        ProductPreview::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    return localConstructor.newInstance(shade, product, mask, null)
  }

  /**
   * A null value is rejected here. Null fields are still passed to their adapters, so whether they
   * appear in the output depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: ShadePreference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shade")
    nullableStringAdapter.toJson(writer, value_.shade)
    writer.name("product")
    nullableProductPreviewAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
