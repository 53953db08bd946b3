/*
 * Reads and writes the Cognito reset body as a JSON object with one required username string. Any
 * other keys are skipped when reading.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgottenPasswordRequest_CognitoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgottenPasswordRequest.Cognito>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(ForgottenPasswordRequest.Cognito)") }

  override fun fromJson(reader: JsonReader): ForgottenPasswordRequest.Cognito {
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options for a known key and -1 for any other key, whose
      // name and value are then both skipped.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for username fails here, so a null is never stored.
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without a username key arrives here still null and throws a missing-property error.
    // If the key repeats, the last value wins.
    return ForgottenPasswordRequest.Cognito(
        username = username ?: throw Util.missingProperty("username", "username", reader)
    )
  }

  /**
   * A null object throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ForgottenPasswordRequest.Cognito?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
