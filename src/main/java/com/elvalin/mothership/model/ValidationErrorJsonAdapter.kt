/*
 * Converts ValidationError to and from a JSON object whose keys message and validationErrors are
 * both required. fromJson fills local nullables key by key, then builds the object only when both
 * were seen, throwing otherwise; toJson writes message first, then the list.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ValidationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "validationErrors")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")
  /**
   * Built for the parameterized type List<FieldValidationError>, so each array element goes
   * through Moshi's adapter for FieldValidationError.
   */
  private val listOfFieldValidationErrorAdapter: JsonAdapter<List<FieldValidationError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FieldValidationError::class.java),
      emptySet(), "validationErrors")

  /**
   * Capacity 37 equals 21 + 15 + 1 characters of the built text.
   */
  public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ValidationError").append(')')
      }

  public override fun fromJson(reader: JsonReader): ValidationError {
    var message: String? = null
    var validationErrors: List<FieldValidationError>? = null
    reader.beginObject()
    // selectName gives 0 for message, 1 for validationErrors and -1 for anything else; a repeated
    // key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        // An empty array is accepted; only a JSON null is rejected here.
        1 -> validationErrors = listOfFieldValidationErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("validationErrors", "validationErrors", reader)
      }
    }
    reader.endObject()
    return ValidationError(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        validationErrors = validationErrors ?: throw Util.missingProperty("validationErrors",
            "validationErrors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidationError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("validationErrors")
    listOfFieldValidationErrorAdapter.toJson(writer, value_.validationErrors)
    writer.endObject()
  }
}
