/*
 * Parses and writes ResetPasswordRequest as a JSON object with "resetToken" and "newPassword",
 * both required strings sharing one String adapter. Because neither property has a default, no
 * mask or reflective constructor is needed. A JSON null is rejected as soon as it is read, while
 * an absent key is rejected only after the whole object has been consumed.
 */
package com.elvalin.mothership.model

import text.StringUtils2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResetPasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordRequest>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("resetToken", "newPassword")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "resetToken")

  override fun toString(): String = StringUtils2.buildWithCapacity(42, "GeneratedJsonAdapter(ResetPasswordRequest)",
      "toString(...)")

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var resetToken: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null ends parsing here with the exception built by unexpectedNull, so this
          // local is only ever assigned non-null strings.
          resetToken = stringAdapter.fromJson(reader)
              ?: throw jsonutil.ConstructorMarkers.unexpectedNull("resetToken", "resetToken", reader)
        }
        1 -> {
          newPassword = stringAdapter.fromJson(reader)
              ?: throw jsonutil.ConstructorMarkers.unexpectedNull("newPassword", "newPassword", reader)
        }
      }
    }
    reader.endObject()
    // A local still null at this point can only mean its key never appeared, because nulls were
    // already rejected during reading. For example, {"resetToken":"x"} fails here on
    // "newPassword".
    return ResetPasswordRequest(
        resetToken = resetToken ?: throw jsonutil.ConstructorMarkers.missingProperty("resetToken", "resetToken",
            reader),
        newPassword = newPassword ?: throw jsonutil.ConstructorMarkers.missingProperty("newPassword", "newPassword",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("resetToken")
    // Keys are written in the same order as the read options, and neither value can be null by
    // type.
    stringAdapter.toJson(writer, value_.resetToken)

    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)

    writer.endObject()
  }
}
