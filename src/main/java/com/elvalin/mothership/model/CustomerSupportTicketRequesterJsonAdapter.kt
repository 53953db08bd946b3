/*
 * Parses and writes CustomerSupportTicketRequester as a JSON object in which name and email are
 * required strings and telephone and orderNumber are optional. fromJson reads each matched name
 * and throws on a null or absent required field. It clears mask0 bits only for the optional
 * fields. toJson emits all four names in a fixed order and refuses a null value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerSupportTicketRequesterJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerSupportTicketRequester>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "telephone",
      "orderNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "telephone")

  @Volatile
  private var constructorRef: Constructor<CustomerSupportTicketRequester>? = null

  /**
   * 52 is the exact length of GeneratedJsonAdapter(CustomerSupportTicketRequester), counted as 21
   * + 30 + 1 characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CustomerSupportTicketRequester").append(')') }

  override fun fromJson(reader: JsonReader): CustomerSupportTicketRequester {
    var name: String? = null
    var email: String? = null
    var telephone: String? = null
    var orderNumber: String? = null
    var mask0 = -1
    reader.beginObject()
    // A repeated name overwrites the earlier value, and since its mask bit is already cleared
    // nothing else changes. Unknown names give -1 and are skipped along with their values.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        2 -> {
          telephone = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          orderNumber = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 2 and 3 belong to telephone and orderNumber, so 0xfffffff3 means both appeared. For
    // {"name":"a","email":"b"} mask0 stays -1, so the reflective constructor is used and both
    // optional fields take their null defaults.
    return if (mask0 == 0xfffffff3.toInt()) {
      CustomerSupportTicketRequester(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        telephone = telephone,
        orderNumber = orderNumber
      )
    } else {
      val localConstructor: Constructor<CustomerSupportTicketRequester> = this.constructorRef ?:
          CustomerSupportTicketRequester::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          telephone,
          orderNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CustomerSupportTicketRequester?) {
    // Nullable input is rejected here; wrapping the adapter with nullSafe() writes JSON null
    // instead of reaching this branch.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("email")
    this.stringAdapter.toJson(writer, value.email)
    writer.name("telephone")
    this.nullableStringAdapter.toJson(writer, value.telephone)
    writer.name("orderNumber")
    this.nullableStringAdapter.toJson(writer, value.orderNumber)
    writer.endObject()
  }
}
