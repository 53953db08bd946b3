/*
 * Reads and writes SamplesConfiguration as a JSON object with an optional productType enum.
 * fromJson delegates the value to Moshi's enum adapter and records in a bit mask whether the key
 * appeared. If it did, the primary constructor is called. Otherwise a reflective defaults
 * constructor is looked up once and cached so the null default applies. toJson always passes
 * productType to the writer.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SamplesConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<SamplesConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productType")

  private val nullableProductTypeAdapter: JsonAdapter<SamplesConfiguration.ProductType?> =
      moshi.adapter(
          SamplesConfiguration.ProductType::class.java, emptySet(),
          "productType"
      )

  @Volatile
  private var constructorRef: Constructor<SamplesConfiguration>? = null

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("SamplesConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): SamplesConfiguration {
    var productType: SamplesConfiguration.ProductType? = null
    // Starting at -1 sets every bit, meaning all defaulted parameters are treated as absent until
    // a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productType = nullableProductTypeAdapter.fromJson(reader)
          // Clearing bit 0 marks productType as supplied, even when its value was JSON null.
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
    // Equality with 0xfffffffe means bit 0 was cleared, so the one defaulted parameter was
    // provided and no reflection is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SamplesConfiguration(
          productType = productType,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SamplesConfiguration> = this.constructorRef ?:
          SamplesConfiguration::class.java.getDeclaredConstructor(SamplesConfiguration.ProductType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {}, this passes a null productType together with mask -1, and bit 0 tells the
      // constructor to use the declared default.
      return localConstructor.newInstance(
          productType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SamplesConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productType")
    // The field is written even when it is null.
    nullableProductTypeAdapter.toJson(writer, value_.productType)
    writer.endObject()
  }
}
