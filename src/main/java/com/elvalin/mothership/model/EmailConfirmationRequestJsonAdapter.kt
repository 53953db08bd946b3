/*
 * Converts EmailConfirmationRequest to and from a JSON object with the keys username and code,
 * both handled by one shared nullable string adapter. fromJson notes each key it sees in a bit
 * mask. Absent keys then fall back to the class defaults through a reflectively found constructor,
 * which is cached after its first lookup.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EmailConfirmationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailConfirmationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "username")

  @Volatile
  private var constructorRef: Constructor<EmailConfirmationRequest>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EmailConfirmationRequest").append(')') }


  public override fun fromJson(reader: JsonReader): EmailConfirmationRequest {
    var username: String? = null
    var code: String? = null
    // username clears bit 0 and code clears bit 1, and all other bits stay set.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names and their values are skipped, so extra fields in the input do not make
      // parsing fail.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only a document with both keys reaches the direct constructor; an empty object leaves mask
    // at -1, so both properties take their defaults.
    if (mask == 0xfffffffc.toInt()) {
      // Every property was present, so the primary constructor can be used directly
      return EmailConfirmationRequest(
          username,
          code
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EmailConfirmationRequest> = this.constructorRef ?:
          EmailConfirmationRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localResult: EmailConfirmationRequest = localConstructor.newInstance(
          username,
          code,
          mask,
          null
      )
      return localResult
    }
  }

  /**
   * Writing a null request throws a NullPointerException, and both keys are emitted in a fixed
   * order.
   */
  public override fun toJson(writer: JsonWriter, value_: EmailConfirmationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
