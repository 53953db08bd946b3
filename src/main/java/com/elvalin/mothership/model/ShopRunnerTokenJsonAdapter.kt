/*
 * Reads and writes ShopRunnerToken as an object with a single required tokenvalue string. Because
 * the property is non-null and has no default, this adapter uses no mask and no reflective
 * constructor, and it reports bad input by throwing instead.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopRunnerTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopRunnerToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokenvalue")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "tokenvalue")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShopRunnerToken").append(')') }

  override fun fromJson(reader: JsonReader): ShopRunnerToken {
    var tokenvalue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for tokenvalue fails right away, before the rest of the object is
        // read.
        0 -> tokenvalue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenvalue",
            "tokenvalue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, reading fails after the object closes. A key that is present
    // always holds a non-null string.
    return ShopRunnerToken(
        tokenvalue = tokenvalue ?: throw Util.missingProperty("tokenvalue", "tokenvalue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopRunnerToken?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokenvalue")
    stringAdapter.toJson(writer, value.tokenvalue)
    writer.endObject()
  }
}
