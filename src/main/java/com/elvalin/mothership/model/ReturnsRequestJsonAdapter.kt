/*
 * Converts ReturnsRequest to and from a JSON object with Moshi. fromJson walks the object's keys
 * and sends both known names through one shared String adapter, skipping any other key. Once the
 * object is closed, it checks that both fields were seen before building the result. toJson writes
 * both fields back in a fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnsRequest>() {
  /**
   * The index order here sets the when branches below: 0 is email and 1 is orderNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "orderNumber")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
        String::class.java, emptySet(),
          "email"
      )

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ReturnsRequest").append(')') }

  override fun fromJson(reader: JsonReader): ReturnsRequest {
    var email: String? = null
    var orderNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null fails at once.
        0 -> email =
            stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> orderNumber =
            stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderNumber", "orderNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object has been read, so an absent key fails here
    // rather than inside the loop.
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    if (orderNumber == null) {
      throw Util.missingProperty("orderNumber", "orderNumber", reader)
    }
    return ReturnsRequest(
        email = email,
        orderNumber = orderNumber,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnsRequest?) {
    if (value_ == null) {
      // Writing a null request is refused outright instead of emitting JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("orderNumber")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.endObject()
  }
}
