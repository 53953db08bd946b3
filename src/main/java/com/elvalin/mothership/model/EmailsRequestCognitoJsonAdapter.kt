/*
 * Converts EmailsRequestCognito to and from JSON, reading its three keys in any order and writing
 * them back in a fixed order. fromJson marks each key it sees in a bitmask. If all three keys
 * appeared, it calls the primary constructor directly. Otherwise it calls the synthetic defaults
 * constructor through reflection, so absent fields keep their declared defaults. That constructor
 * is looked up once and cached in a volatile field that later calls reuse.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailsRequestCognitoJsonAdapter(moshi: Moshi) : JsonAdapter<EmailsRequestCognito>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "bypassEmailCheck",
      "thirdParty")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bypassEmailCheck")

  @Volatile
  private var constructorRef: Constructor<EmailsRequestCognito>? = null

  override fun fromJson(reader: JsonReader): EmailsRequestCognito {
    var result: EmailsRequestCognito
    reader.beginObject()
    var email: String? = null
    var bypassEmailCheck: Boolean? = null
    var thirdParty: Boolean? = null
    // All bits start set. Clearing bit 0, 1 or 2 records email, bypassEmailCheck or thirdParty as
    // read, even when the JSON value is null.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          bypassEmailCheck = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          thirdParty = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Keys that are not among the options are skipped along with their values, so extra JSON
          // keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means the low three bits are all cleared, so every field was seen. For example,
    // JSON with only email leaves 0xfffffffe and takes the reflective path.
    if (mask == 0xfffffff8.toInt()) {
      result = EmailsRequestCognito(
          email = email,
          bypassEmailCheck = bypassEmailCheck,
          thirdParty = thirdParty
      )
    } else {
      val localConstructor: Constructor<EmailsRequestCognito> = this.constructorRef ?:
          EmailsRequestCognito::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      val arguments = arrayOfNulls<Any?>(5)
      arguments[0] = email
      arguments[1] = bypassEmailCheck
      arguments[2] = thirdParty
      // The defaults constructor fills in defaults for the parameters whose bits are still set.
      // The trailing null fills the marker parameter.
      arguments[3] = mask
      arguments[4] = null
      result = localConstructor.newInstance(*arguments)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: EmailsRequestCognito?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.nullableStringAdapter.toJson(writer, value_.email)
    writer.name("bypassEmailCheck")
    this.nullableBooleanAdapter.toJson(writer, value_.bypassEmailCheck)
    writer.name("thirdParty")
    this.nullableBooleanAdapter.toJson(writer, value_.thirdParty)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EmailsRequestCognito)"
}
