/*
 * Reads and writes SubscriptionsPortalResponse as a JSON object with one key, redirectUrl.
 * fromJson walks the object, keeps the value of that key, skips all others, and records in a bit
 * mask whether the key appeared. The mask then picks between the plain constructor and a
 * default-argument constructor found by reflection, looked up once and cached.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionsPortalResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionsPortalResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redirectUrl")

  @Volatile
  private var constructorRef: Constructor<SubscriptionsPortalResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SubscriptionsPortalResponse").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SubscriptionsPortalResponse {
    var redirectUrl: String? = null
    // Every bit starts set; bit 0 still set after the loop means redirectUrl was never seen, so
    // its default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          redirectUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means the key was present, even with a null value, so the plain
    // constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return SubscriptionsPortalResponse(
        redirectUrl = redirectUrl
      )
    }
    // Missing key: mask stays -1, and this constructor receives it with the trailing null marker,
    // so redirectUrl takes its default. Two threads may both do the lookup, but each stores an
    // equivalent constructor.
    val localConstructor = this.constructorRef ?:
        SubscriptionsPortalResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      redirectUrl,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionsPortalResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectUrl")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}
