/*
 * Converts GiftMessage to and from a JSON object with a single nullable "message" string. Reading
 * collects the field and a bit mask of which parameters were present. It then calls the public
 * constructor if every parameter was seen, or else the defaults constructor, which is looked up
 * once by reflection and cached in constructorRef, so absent fields keep the class's defaults.
 * Writing always emits the "message" key, as JSON null when the property is null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GiftMessageJsonAdapter(moshi: Moshi) : JsonAdapter<GiftMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<GiftMessage>? = null

  /**
   * buildString(33) sizes the buffer exactly for "GeneratedJsonAdapter(GiftMessage)": 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GiftMessage").append(')') }

  override fun fromJson(reader: JsonReader): GiftMessage {
    var message: String? = null
    // Starts with every bit set; clearing bit 0 records that "message" was present even if its
    // value was null, so an explicit null is kept rather than replaced by the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GiftMessage(
        message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = GiftMessage::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GiftMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
