/*
 * Reads and writes VirtualServiceGiftCode as a JSON object with a single "code" key, using a
 * nullable string adapter from Moshi. fromJson tracks in a one-bit mask whether that key appeared.
 * When it did, the object is built with the plain constructor; when it did not, a cached
 * reflective default-arguments constructor is used.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VirtualServiceGiftCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VirtualServiceGiftCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<VirtualServiceGiftCode>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VirtualServiceGiftCode").append(')') }

  override fun fromJson(reader: JsonReader): VirtualServiceGiftCode {
    reader.beginObject()
    var code: String? = null
    // Bit 0 is cleared when "code" is read, including when its value is null.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)

          mask = mask and (1.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning the key was present. An empty object {} keeps
    // mask at -1 and goes through the reflective path, so code takes its declared default.
    return if (mask == 0xfffffffe.toInt()) {
      VirtualServiceGiftCode(
        code = code
      )
    } else {
      val localConstructor: Constructor<VirtualServiceGiftCode> =
          this.constructorRef ?: VirtualServiceGiftCode::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        // Cached for later calls; concurrent first reads may store equivalent constructors.
        this.constructorRef = it
      }
      localConstructor.newInstance(
          code,
          mask,
          null
      )
    }
  }

  /**
   * Null input throws; "code" is always named, and a null value is subject to the writer's
   * null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: VirtualServiceGiftCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
