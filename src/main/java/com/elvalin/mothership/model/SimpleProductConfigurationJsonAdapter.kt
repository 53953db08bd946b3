/*
 * Reads and writes SimpleProductConfiguration as a JSON object holding only productType. While
 * decoding, a mask tracks whether productType was present. A present key, even with a null value,
 * goes straight to the primary constructor. A missing key routes through the cached synthetic
 * constructor, so the declared SIMPLE_PRODUCT default applies. Encoding emits productType through
 * the shared ProductType adapter.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as ConstructorMarkers

class SimpleProductConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimpleProductConfiguration>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("productType")

  private val nullableProductTypeAdapter: JsonAdapter<Configuration.ProductType?> =
      moshi.adapter(Configuration.ProductType::class.java, emptySet(), "productType")

  @Volatile
  private var constructorRef: Constructor<SimpleProductConfiguration>? = null

  /**
   * 48 is the length of GeneratedJsonAdapter(SimpleProductConfiguration): 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SimpleProductConfiguration").append(')')
  }

  override fun fromJson(reader: JsonReader): SimpleProductConfiguration {
    var productType: Configuration.ProductType? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // productType
          productType = nullableProductTypeAdapter.fromJson(reader)
          // Clearing bit 0 marks productType as supplied, so a JSON null here is kept rather than
          // replaced by SIMPLE_PRODUCT.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when the key appeared. An empty object {} leaves mask0 at -1 and goes
    // through the default-argument constructor, which sets SIMPLE_PRODUCT.
    if (mask0 == 0xfffffffe.toInt()) {
      return SimpleProductConfiguration(
        productType = productType
      )
    }
    // Looked up by reflection only on the first decode that lacks the key, then reused from
    // constructorRef.
    val localConstructor: Constructor<SimpleProductConfiguration> = this.constructorRef ?:
        SimpleProductConfiguration::class.java.getDeclaredConstructor(Configuration.ProductType::class.java,
        Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      productType,
      mask0,
      /* DefaultConstructorMarker */ null)
  }

  /**
   * A null argument throws instead of producing JSON null. Any other value is written as a one-key
   * object.
   */
  override fun toJson(writer: JsonWriter, value_: SimpleProductConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productType")
    nullableProductTypeAdapter.toJson(writer, value_.productType)
    writer.endObject()
  }
}
