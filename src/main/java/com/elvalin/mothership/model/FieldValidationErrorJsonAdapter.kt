/*
 * Converts FieldValidationError to and from a JSON object through Moshi, sharing one String
 * adapter for both keys. Reading walks the object's names and fills local slots, then builds the
 * value only after the object closes, so key order does not matter. Writing always emits field
 * before message.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FieldValidationErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldValidationError>() {
  /**
   * The position of each name sets its selectName result: 0 for field and 1 for message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FieldValidationError").append(')') }

  public override fun fromJson(reader: JsonReader): FieldValidationError {
    var field_: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, before the rest of the object is read.
        0 -> field_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("field_", "field",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object fails here; for example, {"field":"email"} throws for message.
    return FieldValidationError(
        field = field_ ?: throw missingProperty("field_", "field", reader),
        message = message ?: throw missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FieldValidationError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
