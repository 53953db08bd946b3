/*
 * Reads and writes a support ticket response as a JSON object with four required fields: subject,
 * description, requester and id. fromJson reads the names in any order into locals. It builds the
 * response only after the object closes, so all absence checks happen once at the end. toJson
 * writes the same four names in a fixed order through the same delegate adapters that fromJson
 * uses, so the names it writes are the ones fromJson accepts.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCustomerSupportTicketResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateCustomerSupportTicketResponse>() {
  /**
   * Each name's position here must match its branch in fromJson: subject is 0, description 1,
   * requester 2 and id 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "description",
      "requester", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "subject")

  private val customerSupportTicketRequesterAdapter:
      JsonAdapter<CustomerSupportTicketRequester> =
      moshi.adapter(CustomerSupportTicketRequester::class.java, emptySet(), "requester")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(CreateCustomerSupportTicketResponse)"

  override fun fromJson(reader: JsonReader): CreateCustomerSupportTicketResponse {
    var subject: String? = null
    var description: String? = null
    var requester: CustomerSupportTicketRequester? = null
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins. An explicit
      // JSON null fails at once with an unexpected-null error instead of reaching the
      // missing-property check.
      when (reader.selectName(options)) {
        0 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subject", "subject", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        2 -> requester = customerSupportTicketRequesterAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requester", "requester", reader)
        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is still null here and raises a missing-property error that
    // names it.
    return CreateCustomerSupportTicketResponse(
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        requester = requester ?: throw Util.missingProperty("requester", "requester", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateCustomerSupportTicketResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("requester")
    customerSupportTicketRequesterAdapter.toJson(writer, value_.requester)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
