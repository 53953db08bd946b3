/*
 * Converts UseStoreCreditRequest to and from a JSON object with a single required boolean key.
 * fromJson scans the keys, skips unknown ones and throws if useStoreCredit never appeared; toJson
 * writes that one key between beginObject and endObject.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UseStoreCreditRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UseStoreCreditRequest>() {
  /**
   * selectName returns index 0 for useStoreCredit and -1 for any other key, which drives the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("useStoreCredit")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "useStoreCredit")

  /**
   * Capacity 43 is the exact length of the built text: 21 + 21 + 1 characters.
   */
  public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("UseStoreCreditRequest").append(')')
      }

  public override fun fromJson(reader: JsonReader): UseStoreCreditRequest {
    var useStoreCredit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value; a JSON null fails with an exception instead
        // of being stored.
        0 -> useStoreCredit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useStoreCredit",
            "useStoreCredit", reader)
      }
    }
    reader.endObject()
    return UseStoreCreditRequest(
        useStoreCredit = useStoreCredit ?: throw Util.missingProperty("useStoreCredit", "useStoreCredit",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UseStoreCreditRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useStoreCredit")
    booleanAdapter.toJson(writer, value_.useStoreCredit)
    writer.endObject()
  }
}
