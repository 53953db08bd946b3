/*
 * Converts EmailsRequest to and from JSON. A non-null email is required, while thirdParty may be
 * null or absent. fromJson reads keys in any order and skips unknown ones. It builds the object
 * directly when thirdParty was read, or through a cached reflective defaults constructor when it
 * was not. toJson writes both keys in a fixed order and rejects a null top-level value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "thirdParty")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "thirdParty")

  @Volatile
  private var constructorRef: Constructor<EmailsRequest>? = null

  override fun fromJson(reader: JsonReader): EmailsRequest {
    var result: EmailsRequest
    reader.beginObject()
    var email: String? = null
    var thirdParty: Boolean? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader)
          // A JSON null for email fails at once, with an error distinct from the missing-property
          // error raised after the loop.
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        1 -> {
          thirdParty = nullableBooleanAdapter.fromJson(reader)
          // Only bit 1, for thirdParty, is ever cleared; email has no bit and is checked
          // separately.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means thirdParty was read, so no defaults are needed. A body holding only email
    // keeps mask -1 and takes the reflective path.
    if (mask == 0xfffffffd.toInt()) {
      if (email != null) {
        result = EmailsRequest(
            email = email, thirdParty = thirdParty)
      } else {
        throw Util.missingProperty("email", "email", reader)
      }
    } else {
      val localConstructor: Constructor<EmailsRequest> = this.constructorRef ?:
          EmailsRequest::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing email also fails on this path, after the constructor lookup but before it is
      // invoked.
      if (email == null) {
        throw Util.missingProperty("email", "email", reader)
      }
      val arguments = arrayOfNulls<Any?>(4)
      arguments[0] = email
      arguments[1] = thirdParty
      // The bit still set in the mask tells the defaults constructor to supply thirdParty's
      // default; the final null fills the marker slot.
      arguments[2] = mask
      arguments[3] = null
      result = localConstructor.newInstance(*arguments)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: EmailsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.stringAdapter.toJson(writer, value_.email)
    writer.name("thirdParty")
    this.nullableBooleanAdapter.toJson(writer, value_.thirdParty)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EmailsRequest)"
}
