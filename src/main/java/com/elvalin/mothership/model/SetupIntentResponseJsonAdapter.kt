/*
 * Converts SetupIntentResponse to and from a JSON object with Moshi. fromJson walks the object's
 * keys, matches them against a fixed option list and records in a bit mask which properties it
 * saw. toJson writes both properties in a fixed order. One nullable String adapter taken from the
 * Moshi instance reads and writes both values.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetupIntentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SetupIntentResponse>() {
  /**
   * Indices here are what selectName returns: 0 for id, 1 for clientSecretId, and -1 for any other
   * key, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "clientSecretId")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The defaults constructor is looked up once and reused for later reads that miss a key;
   * volatile lets other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<SetupIntentResponse>? = null

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SetupIntentResponse)") }

  override fun fromJson(reader: JsonReader): SetupIntentResponse {
    reader.beginObject()
    var id: String? = null
    var clientSecretId: String? = null
    // Each bit still set marks a property that was absent and takes its default value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          clientSecretId = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 from -1 leaves ...11111100, which is -4, so both keys were present.
    // With only id present the mask is -2 and the reflective path fills clientSecretId from its
    // default.
    if (mask == -4) {
      return SetupIntentResponse(id, clientSecretId)
    }
    val localConstructor: Constructor<SetupIntentResponse> = this.constructorRef
      ?: SetupIntentResponse::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    return localConstructor.newInstance(id, clientSecretId, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: SetupIntentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("clientSecretId")
    nullableStringAdapter.toJson(writer, value_.clientSecretId)
    writer.endObject()
  }
}
