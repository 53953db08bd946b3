/*
 * Converts CustomerAttribute to and from a JSON object with a required key, an optional value and
 * an optional lastUpdated date-time. fromJson reads names through options, rejects a null or
 * absent key, and tracks the optional fields in mask0. When both optional fields are present it
 * calls the constructor directly. Otherwise a cached reflective constructor receives mask0, so
 * missing fields take their null defaults. toJson writes all three names in order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class CustomerAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "lastUpdated")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "lastUpdated")

  @Volatile
  private var constructorRef: Constructor<CustomerAttribute>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CustomerAttribute").append(')') }

  override fun fromJson(reader: JsonReader): CustomerAttribute {
    var key: String? = null
    var value: String? = null
    var lastUpdated: LocalDateTime? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // key is required: a JSON null fails here at once, while a missing key is only caught
        // after endObject by missingProperty.
        0 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> {
          value = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastUpdated = this.nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // key has no bit, so bit 0 stays set, and 0xfffffff9 means bits 1 and 2 were cleared. With
    // only key and value present, mask0 is 0xfffffffd, and bit 2 tells the reflective constructor
    // to default lastUpdated.
    return if (mask0 == 0xfffffff9.toInt()) {
      CustomerAttribute(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value,
        lastUpdated = lastUpdated
      )
    } else {
      val localConstructor: Constructor<CustomerAttribute> = this.constructorRef ?:
          CustomerAttribute::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          LocalDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          value,
          lastUpdated,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CustomerAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    this.stringAdapter.toJson(writer, value.key)
    writer.name("value")
    this.nullableStringAdapter.toJson(writer, value.`value`)
    writer.name("lastUpdated")
    this.nullableLocalDateTimeAdapter.toJson(writer, value.lastUpdated)
    writer.endObject()
  }
}
