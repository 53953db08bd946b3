/*
 * Moshi adapter that turns a JSON object into TemplateData and back. fromJson reads each key into
 * a local by its index in options. A JSON null or a missing key for any of the six required
 * strings is an error, while message may be null or absent. A bit mask records whether message was
 * seen: if it was, the primary constructor is called; otherwise a reflective constructor that
 * takes the mask lets TemplateData supply message's default. toJson writes all seven keys in a
 * fixed order.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TemplateDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TemplateData>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attendeeName", "senderName",
      "senderEmail", "virtualServiceName", "serviceId", "serviceSku", "message")

  /**
   * One non-null adapter is shared by all six required string fields; the last argument names the
   * field in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attendeeName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Cached reflective constructor, filled on first use by the defaulting path in fromJson;
   * Volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<TemplateData>? = null

  /**
   * Capacity 34 is the exact length of the built text.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TemplateData").append(')') }

  public override fun fromJson(reader: JsonReader): TemplateData {
    var attendeeName: String? = null
    var senderName: String? = null
    var senderEmail: String? = null
    var virtualServiceName: String? = null
    var serviceId: String? = null
    var serviceSku: String? = null
    var message: String? = null
    // Starts with every bit set; bit 6 is cleared only when a message key is read, even if its
    // value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, so the reader lands on the next name.
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws at once with the field and reader path; an absent key is
          // caught later by missingProperty.
          attendeeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attendeeName",
              "attendeeName", reader)
        }
        1 -> {
          senderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
              "senderName", reader)
        }
        2 -> {
          senderEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderEmail",
              "senderEmail", reader)
        }
        3 -> {
          virtualServiceName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("virtualServiceName", "virtualServiceName", reader)
        }
        4 -> {
          serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
              "serviceId", reader)
        }
        5 -> {
          serviceSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceSku",
              "serviceSku", reader)
        }
        6 -> {
          // Nullable string field, don't abort on null today.
          message = nullableStringAdapter.fromJson(reader)
          // 0xffffffbf clears only bit 6, the position of message among the constructor
          // parameters.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when message was read; for JSON without a message key, mask0 stays -1 and the
    // else branch runs.
    if (mask0 == 0xffffffbf.toInt()) {
      return TemplateData(
          attendeeName = attendeeName ?: throw Util.missingProperty("attendeeName", "attendeeName",
              reader),
          senderName = senderName ?: throw Util.missingProperty("senderName", "senderName",
              reader),
          senderEmail = senderEmail ?: throw Util.missingProperty("senderEmail", "senderEmail",
              reader),
          virtualServiceName = virtualServiceName ?: throw Util.missingProperty("virtualServiceName",
              "virtualServiceName", reader),
          serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
          serviceSku = serviceSku ?: throw Util.missingProperty("serviceSku", "serviceSku", reader),
          message = message
      )
    } else {
      // The looked-up signature is the seven strings, the Int mask and Moshi's marker type.
      val localConstructor: Constructor<TemplateData> = this.constructorRef ?:
          TemplateData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required fields still throw missingProperty before the call; bit 6 is still set in mask0,
      // so the null passed for message is replaced by TemplateData's default.
      return localConstructor.newInstance(
          attendeeName ?: throw Util.missingProperty("attendeeName", "attendeeName", reader),
          senderName ?: throw Util.missingProperty("senderName", "senderName", reader),
          senderEmail ?: throw Util.missingProperty("senderEmail", "senderEmail", reader),
          virtualServiceName ?: throw Util.missingProperty("virtualServiceName", "virtualServiceName",
              reader),
          serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
          serviceSku ?: throw Util.missingProperty("serviceSku", "serviceSku", reader),
          message,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: TemplateData?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attendeeName")
    stringAdapter.toJson(writer, `value_`.attendeeName)
    writer.name("senderName")
    stringAdapter.toJson(writer, `value_`.senderName)
    writer.name("senderEmail")
    stringAdapter.toJson(writer, `value_`.senderEmail)
    writer.name("virtualServiceName")
    stringAdapter.toJson(writer, `value_`.virtualServiceName)
    writer.name("serviceId")
    stringAdapter.toJson(writer, `value_`.serviceId)
    writer.name("serviceSku")
    stringAdapter.toJson(writer, `value_`.serviceSku)
    writer.name("message")
    // message goes through the nullable adapter, so a null value is handed to the writer instead
    // of throwing.
    nullableStringAdapter.toJson(writer, `value_`.message)
    writer.endObject()
  }
}
