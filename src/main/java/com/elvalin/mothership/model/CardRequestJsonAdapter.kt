/*
 * Reads and writes CardRequest as a JSON object whose single token property must be a non-null
 * string. Unknown keys are skipped, and toJson always writes the token.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardRequest>() {
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "token",
    )

  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "token",
    )

  override fun toString(): String = "GeneratedJsonAdapter(CardRequest)"

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): CardRequest {
    // Stays null until the key is read. The property has no default, so no mask is kept.
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for token fails here with unexpectedNull instead of being stored.
          token =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "token",
              "token",
              reader,
            )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no token key fails with missingProperty, so every CardRequest built here
    // carries a token.
    return CardRequest(
      token = token ?: throw Util.missingProperty("token", "token", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: CardRequest?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
