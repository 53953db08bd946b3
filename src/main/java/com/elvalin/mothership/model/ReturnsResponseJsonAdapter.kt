/*
 * Reads and writes ReturnsResponse as a JSON object with an optional redirectUrl string. fromJson
 * records in a bit mask whether the key appeared. It then either calls the constructor directly or
 * uses a cached reflective defaults constructor, so the declared default applies to an absent key.
 * toJson always passes the field to the writer, null included.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(
          String::class.java, emptySet(),
          "redirectUrl"
      )

  /**
   * Caches the reflective constructor after its first lookup; it is volatile so other threads see
   * the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ReturnsResponse>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ReturnsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReturnsResponse {
    var redirectUrl: String? = null
    // All bits start set, so if bit 0 is still set after the loop, redirectUrl was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          redirectUrl = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value is JSON null, so an explicit null counts as
          // present.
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
    // For example, {"redirectUrl":"x"} leaves mask0 at 0xfffffffe, while {} leaves it at -1 and
    // takes the reflective branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReturnsResponse(
          redirectUrl = redirectUrl,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ReturnsResponse> = this.constructorRef ?:
          ReturnsResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A mask with bit 0 set makes the constructor substitute the default for redirectUrl, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          redirectUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReturnsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectUrl")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}
