/*
 * Converts EngravingConfiguration to and from JSON, treating the dotted names as literal object
 * keys rather than nested paths. fromJson collects the three fields in any order and clears one
 * mask bit per key seen. If all three keys were present, it calls the constructor directly.
 * Otherwise it calls a cached reflective defaults constructor, so absent fields take their
 * declared defaults. toJson writes all three keys in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EngravingConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<EngravingConfiguration>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("productType", "engraving.engravedSku", "engraving.message")

  private val nullableProductTypeAdapter: JsonAdapter<Configuration.ProductType?> =
      moshi.adapter(Configuration.ProductType::class.java, emptySet(), "productType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "engravingEngravedSku")

  @Volatile
  private var constructorRef: Constructor<EngravingConfiguration>? = null

  override fun fromJson(reader: JsonReader): EngravingConfiguration {
    var result: EngravingConfiguration
    reader.beginObject()
    var productType: Configuration.ProductType? = null
    var engravingEngravedSku: String? = null
    var engravingMessage: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productType = nullableProductTypeAdapter.fromJson(reader)
          // An explicit JSON null for productType yields null. An absent key leaves bit 0 set, so
          // the default ENGRAVING applies instead.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          engravingEngravedSku = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          engravingMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys outside the three options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with only engraving.message clears bit 2 and leaves 0xfffffffb. That
    // fails this test, so productType becomes ENGRAVING and the SKU becomes null.
    if (mask == 0xfffffff8.toInt()) {
      result = EngravingConfiguration(
          productType = productType,
          engravingEngravedSku = engravingEngravedSku,
          engravingMessage = engravingMessage
      )
    } else {
      // The constructor is looked up by reflection only when the volatile cache is empty, and is
      // then stored for later calls.
      val localConstructor: Constructor<EngravingConfiguration> =
          this.constructorRef ?: EngravingConfiguration::class.java.getDeclaredConstructor(
              Configuration.ProductType::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      val arguments = arrayOfNulls<Any?>(5)
      arguments[0] = productType
      arguments[1] = engravingEngravedSku
      arguments[2] = engravingMessage
      // Bits still set mark the parameters the synthetic constructor replaces with defaults; the
      // last slot is the marker argument, passed as null.
      arguments[3] = mask
      arguments[4] = null
      result = localConstructor.newInstance(*arguments)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: EngravingConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productType")
    this.nullableProductTypeAdapter.toJson(writer, value_.productType)
    writer.name("engraving.engravedSku")
    this.nullableStringAdapter.toJson(writer, value_.engravingEngravedSku)
    writer.name("engraving.message")
    this.nullableStringAdapter.toJson(writer, value_.engravingMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EngravingConfiguration)"
}
