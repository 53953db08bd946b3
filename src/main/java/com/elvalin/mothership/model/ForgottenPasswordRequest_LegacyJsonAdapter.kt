/*
 * Reads and writes the Legacy reset body as a JSON object with one required email string. Unknown
 * keys are skipped when reading.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgottenPasswordRequest_LegacyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgottenPasswordRequest.Legacy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(ForgottenPasswordRequest.Legacy)") }

  override fun fromJson(reader: JsonReader): ForgottenPasswordRequest.Legacy {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is email, the only entry in options. Any other key returns -1 and is skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for email throws at once. A later duplicate key overwrites an
          // earlier one.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the email key never appeared, email is still null here and a missing-property error is
    // thrown.
    return ForgottenPasswordRequest.Legacy(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForgottenPasswordRequest.Legacy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
